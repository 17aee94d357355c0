package de.d360.android.sdk.v2.actions;

import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.utils.D360Log;

import org.json.JSONObject;

public class PingAction extends AbstractAction{


    public PingAction(JSONObject mPayload, JSONObject mContext) {
        super(mPayload, mContext);
    }

    @Override
    public boolean isValid() {
        //Ping requires no checks
        return true;
    }

    @Override
    public boolean prepare() {
        //Instantly raise the pong event, no further processing required
        D360Log.info("(PingAction#parse()) " + "Sending PONG Event!");
        D360SdkCore.getEventsService2().sendPong(senderId);
        // The pong is sent during prepare itself, and false is returned whether or not sending
        // worked.
        return false;
    }
}
