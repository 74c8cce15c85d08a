// Part of the server stand-in (see StubServer): the evaluation centre, reports, abilities, the weekly radar and achievements.
package stubserver;

class Evaluations {

    static void register(StubServer server) {
    }
}
