/*
 * Keeps one static State that holds the reward-ad option sets, with usePrimary choosing between
 * them.
 */
package store;

/**
 * The reward-ad options of the app: two option sets, usePrimary picks the one that applies.
 * A set says whether its rewarded ad is enabled.
 */
public final class StateStore {
    /**
     * Created once when the class loads; every caller of getState shares this instance.
     */
    private static final State state = new State();

    private StateStore() {
    }

    public static State getState() {
        return state;
    }

    public static final class State {
        /**
         * The defaults select primary, which starts out enabled.
         */
        public boolean usePrimary = true;
        public Options primary = new Options(true);
        /**
         * Secondary is null until a caller assigns it.
         */
        public Options secondary;
    }

    public static final class Options {
        /**
         * Final, so an Options value never changes after construction.
         */
        private final boolean enabled;

        public Options(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
