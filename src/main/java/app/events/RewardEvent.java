/*
 * The three outcomes a rewarded-ad listener reports, one constant each.
 */
package app.events;

/** What became of a rewarded-ad show: the reward was earned, the ad closed, or it failed to show. */
public enum RewardEvent {
    EARNED,
    CLOSED,
    SHOW_FAIL
}
