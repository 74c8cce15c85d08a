// Part of the server stand-in (see StubServer): growth records (notes), big-thing tags and the old timeline.
package stubserver;

class Records {

    static void register(StubServer server) {
    }
}
