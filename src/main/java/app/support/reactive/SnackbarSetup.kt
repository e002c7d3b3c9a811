package app.support.reactive

import android.view.ViewGroup

/**
 * Holds only the three values it is built with; no behaviour of its own.
 */
class SnackbarSetup(
    val owner: SnackbarHolder,
    val container: ViewGroup,
    val result: u4.i.a.f.a.a.c
) : u4.i.a.f.a.d.b
