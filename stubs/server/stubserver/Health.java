// Part of the server stand-in (see StubServer): child health measurements against the norms.
package stubserver;

class Health {

    static void register(StubServer server) {
    }
}
