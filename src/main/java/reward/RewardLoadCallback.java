// The request that a perf.BaseRequestListener is told of (the image request a controller submits).
package reward;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface RewardLoadCallback {
}
