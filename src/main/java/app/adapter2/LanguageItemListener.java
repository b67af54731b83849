package app.adapter2;

/** The languages screen as its list adapter reports to it (row taps go through ClickDispatcher 24). */
public interface LanguageItemListener {
}
