// Stand-in for a clearcut log request.
package unnamed;

import java.util.Arrays;

/** One event to log through a client: its request config, payload and experiment ids. */
public final class ClientRequest {
    public final ClientManager config;
    public final Request request;
    public LogEventListener listener;
    public Object eventSource;
    public int mode;
    private int[] values;
    private byte[] payload;

    public ClientRequest(ClientManager client, Request request) {
        this.config = client;
        this.request = request;
        this.mode = request.code;
    }

    public void setValues(int[] values) {
        this.values = values;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public Session build() {
        return config.sessionFactory.newSession(this);
    }

    @Override
    public String toString() {
        return config.packageName + " code=" + request.code + " mode=" + mode + " values="
                + Arrays.toString(values) + " payload=" + (payload == null ? 0 : payload.length) + " bytes";
    }
}
