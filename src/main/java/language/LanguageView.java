package language;

/** The languages screen as its presenter's observer sees it (SingleObserverAdapter case 8). */
public interface LanguageView {
}
