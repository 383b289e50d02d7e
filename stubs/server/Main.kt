// Stand-in for the app's backend: starts the stub server on its own
// (`mvn -B -q compile exec:java@stub-server`, port from stub.port / STUB_PORT, default 8089).
package server

fun main(args: Array<String>) {
    val server = StubServer.start(args.firstOrNull()?.toIntOrNull() ?: StubServer.defaultPort())
    println("Stub backend listening on ${server.url} (catalogue ${StubServer.catalogueFile().absolutePath})")
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    Thread.currentThread().join()
}
