package client.mobile.app.exception

/** A stream of [name] plays only in its app, [packageName], which is not installed. */
class AppRequiredException(val name: String, val packageName: String) :
    Exception("$name needs its app $packageName installed")
