package detailactions;

/** The theme detail screen, as its presenter (SuggestionAdapter kind 12) reports to it. */
public interface ThemeDetailListener {
}
