// Stand-in for the Mobile Ads client flag reader (ad SDK, can't be had here): a flag reads its own
// value, false unless a test sets it.
package adclient;

import com.google.android.gms.internal.ads.z7_2;

public final class ClientFlags {
    public static final ClientFlags instance = new ClientFlags();

    public final Reader flagReader = new Reader();

    private ClientFlags() {
    }

    public static final class Reader {
        public Boolean read(z7_2 flag) {
            return flag.s();
        }
    }
}
