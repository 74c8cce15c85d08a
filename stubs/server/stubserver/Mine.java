// Part of the server stand-in (see StubServer): the mine tab, family members, web links and devices.
package stubserver;

class Mine {

    static void register(StubServer server) {
    }
}
