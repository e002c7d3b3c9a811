package app.support.reactive

/**
 * Every exception handed to a() goes to i5.a.c.d.c; nothing is rethrown.
 */
object ExceptionLogger : u4.i.a.f.a.i.a {
  override fun a(e: Exception) {
    i5.a.c.d.c(e)
  }
}
