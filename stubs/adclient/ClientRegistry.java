// Stand-in for the Mobile Ads client registry (ad SDK, can't be had here): one client API, under
// both names its callers use.
package adclient;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final ClientApi clientApi = new ClientApi();
    public final ClientApi apiBroker = clientApi;

    private ClientRegistry() {
    }
}
