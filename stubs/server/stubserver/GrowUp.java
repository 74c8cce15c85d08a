// Part of the server stand-in (see StubServer): the grow-up tab, critical periods and their evaluations, tasks and web pages.
package stubserver;

class GrowUp {

    static void register(StubServer server) {
    }
}
