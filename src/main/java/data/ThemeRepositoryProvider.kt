/*
 * One ThemeRepository per process, created on first access and shared by all callers.
 */
package data

/** The theme panel's list (action row, header, themes), rebuilt on each load and kept between them. */
object ThemeRepositoryProvider {
    val repository = ThemeRepository()
}

class ThemeRepository {
    val themes = ArrayList<Any>()
}
