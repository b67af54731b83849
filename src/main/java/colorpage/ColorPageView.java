package colorpage;

/** The LED effect page as its presenter sees it. */
public interface ColorPageView {
}
