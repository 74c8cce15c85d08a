// Part of the server stand-in (see StubServer): home, notices, activities (curricula), check-ins and favorites.
package stubserver;

class Home {

    static void register(StubServer server) {
    }
}
