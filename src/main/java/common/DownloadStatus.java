/*
 * Four states, in the order a theme moves through them, from absent to in use.
 */
package common;

/** Where an online theme stands on the detail screen: not in tbl_theme, loading, stored, current. */
public enum DownloadStatus {
    DOWNLOAD,
    DOWNLOADING,
    APPLY,
    USING
}
