package theme.selection;

/** The style page as its presenter sees it. */
public interface StyleView {
}
