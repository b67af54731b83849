package languagescreen;

import java.util.List;

/** The languages screen as its loads report to it. */
public interface LanguageListener extends language.LanguageView {
    /** Brings tbl_language in step with the keyboard's subtypes and returns its rows (off the main thread). */
    List loadLanguages();
}
