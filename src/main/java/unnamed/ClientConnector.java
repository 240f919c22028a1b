/*
 * Connects a set of API clients. It first checks the availability of one group of clients and
 * posts a failure to the owner's dispatcher handler if that check fails. Otherwise it connects the
 * optional sign-in client, then connects each client with its status entry, posting a separate
 * failure for any client with c() true that is unavailable.
 */
package unnamed;

import android.os.Message;

import java.util.ArrayList;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

public final class ClientConnector extends vx {
    public final lx apiClient;
    public final Map<Api.Client, nx> clientStatusMap;

    public ClientConnector(lx apiClient, Map clientStatusMap) {
        super(apiClient, null);
        this.apiClient = apiClient;
        this.clientStatusMap = clientStatusMap;
    }

    @Override
    @GuardedBy("mLock")
    public final void a() {
        int errorCode;
        i00 availability = new i00(this.apiClient.a_14);
        ArrayList<Api.Client> signInRequiredClients = new ArrayList<>();
        ArrayList<Api.Client> packageDownloadNeededClients = new ArrayList<>();
        // Clients whose c() is true and whose status has a_4 false form the first group; every
        // other client goes into the second group.
        for (Api.Client client : clientStatusMap.keySet()) {
            if (client.c() && !clientStatusMap.get(client).a_4) {
                signInRequiredClients.add(client);
            } else {
                packageDownloadNeededClients.add(client);
            }
        }
        // When the first group is empty, the second group passes as soon as one client returns 0.
        // If both groups are empty, errorCode stays -1 and the failure path runs.
        boolean noAllowSignInClients = signInRequiredClients.isEmpty();
        if (noAllowSignInClients) {
            int size = packageDownloadNeededClients.size();
            errorCode = -1;
            // Stop at the first client that is available.
            for (int i = 0; i < size; i++) {
                Api.Client client = packageDownloadNeededClients.get(i);
                errorCode = availability.a(this.apiClient.a_17, client);
                if (errorCode == 0) {
                    break;
                }

            }
        } else {
            // Otherwise every client in the first group must return 0; the loop stops at the first
            // nonzero code, and that code is reported.
            int size = signInRequiredClients.size();
            errorCode = -1;
            for (int i = 0; i < size; i++) {
                Api.Client client = signInRequiredClients.get(i);
                errorCode = availability.a(this.apiClient.a_17, client);
                if (errorCode != 0) {
                    break;
                }
            }
        }
        // A nonzero code posts message 1 with a failure task to the dispatcher handler, and no
        // client is connected.
        if (errorCode != 0) {
            ConnectionOutcome connectionResult = new ConnectionOutcome(errorCode, null);
            lx apiClient = this.apiClient;
            dy dispatcher = apiClient.a_10;
            px failureTask = new px(this, apiClient, connectionResult);
            dispatcher.handler.sendMessage(dispatcher.handler.obtainMessage(1, failureTask));
            return;
        }

        lx apiClient = this.apiClient;
        // The sign-in client is connected before any other client, and only when the b flag is set
        // and the client exists.
        if (apiClient.b) {
            pv3 signInClient = apiClient.a_4;
            if (signInClient != null) {
                signInClient.connect();
            }
        }
        for (Api.Client client : clientStatusMap.keySet()) {
            zz.c clientStatus = clientStatusMap.get(client);
            // Availability is checked again for each client; an unavailable one gets its own
            // message 1 and is skipped, while the rest connect with their status.
            if (client.c()) {
                if (availability.a(this.apiClient.a_17, client) != 0) {
                    lx apiClient2 = this.apiClient;
                    dy dispatcher2 = apiClient2.a_10;
                    dispatcher2.handler.sendMessage(dispatcher2.handler.obtainMessage(1, new qx(apiClient2, clientStatus)));
                    continue;
                }
            }
            client.connect(clientStatus);
        }
    }
}
