package network;

/** Stand-in for an SDK's internal network client. */
public class NetworkClient {
}
