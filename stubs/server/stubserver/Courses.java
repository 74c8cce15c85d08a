// Part of the server stand-in (see StubServer): course packs, courses, standard tests and questionnaires.
package stubserver;

class Courses {

    static void register(StubServer server) {
    }
}
