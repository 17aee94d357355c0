/*
 * Handles incoming cloud push messages and acts only on bundles flagged "d360" that also carry a
 * "senderId". A persistent record store, keyed by that senderId, separates first deliveries from
 * repeats. On a first delivery the method stores a record, then parses the "actions" and "context"
 * strings. It builds a context JSON with source, sender, campaign ids and version, normalizes the
 * actions, and passes both as strings to D360RequestService. On a repeat it updates the record's
 * duplicate data and tracks a "dbg_DuplicatedPushReceived" event instead. The method is
 * synchronized, so calls on the same service instance cannot interleave their find-then-create
 * steps on the store.
 */
package de.d360.android.sdk.v2.push;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

import de.d360.android.sdk.v2.D360Events;
import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.parsers.PushActionsNormalizer;
import de.d360.android.sdk.v2.sdk.D360Config;
import de.d360.android.sdk.v2.storage.push.store.PushRecordStore;
import de.d360.android.sdk.v2.storage.push.model.PushRecord;
import de.d360.android.sdk.v2.utils.D360Log;
import de.d360.android.sdk.v2.net.D360RequestService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class D360GcmListenerService extends GcmListenerService {

	@Override
	public final synchronized void onMessageReceived(final String from, final Bundle data) {

		// A null sender from the SDK core is read as push being disabled, so the message is logged
		// and dropped.
		if(D360SdkCore.getGcmSender2() == null) {
			D360Log.warning("(D360GcmListenerService#onMessageReceived()) " +
					"You have push channel disabled in D360 SDK configuration, but push was received. " +
					"Make sure you remove this service from manifest. " +
					"from = \"" + from + "\", data = \"" + data.toString() + "\"");
			return;
		} else if(data == null || data.isEmpty()) {
			return;
		}
		
		D360Log.info("(D360GcmListenerService#onMessageReceived()) " +
				"Received push from: " +
				from +
				" with bundle: " +
	            data.toString());

		/*
		 * The payload's "senderId" identifies the notification for duplicate detection.
		 */
		String senderId = data.getString("senderId");
		
		/*
		 * Only D360 payloads that carry a "senderId" are processed.
		 */
		boolean isD360Payload = data != null && "true".equalsIgnoreCase(data.getString("d360"));
		// Bundles without the "d360" flag or without a senderId fall through and nothing happens.
		if(isD360Payload && senderId != null) {

			// The lookup picks the branch: no stored record means this senderId has not been seen
			// before.
			PushRecord record = PushRecordStore.getInstance().find(senderId);
			
			// The record is created before any parsing, so a later delivery with the same senderId
			// takes the duplicate branch even when the actions here prove invalid.
			if(record == null) {
				
				// Create and persist new push record.
				PushRecordStore.getInstance().create(senderId);
				
				// Init context
	    		JSONObject context = null;

	    		// Init senderId
	    		String pSenderId = null;
	    		
	    		// Init campaignId
	    		String campaignId = null;
	    		
	    		// Init campaignStepId
	    		String campaignStepId = null;
	    		
	    		// Received D360 push gets first level of process to parse actions.
	    		JSONArray payloadActions = null;

	    		if(data != null) {
	    			String actionsStr = data.getString("actions");
	    			
	    			// A missing or empty actions string leaves payloadActions null, and so does
	    			// invalid JSON after a warning; in both cases nothing is sent to the request
	    			// service.
	    			if(actionsStr != null && !actionsStr.isEmpty()) {
	    				try {
	    					payloadActions = new JSONArray(actionsStr);
	    				} catch (JSONException e) {
	    					D360Log.warning("(D360GcmIntentService#parseActions()) " +
	    							"Invalid actions payload!");
	    				}
	    			}

	    			// A context that fails to parse stays null, and putOpt below then leaves out
	    			// "payloadContext".
	    			if(data.containsKey("context")) {
	    				try {
	    					context = new JSONObject(data.getString("context"));
	    				} catch (JSONException e) {
	    					D360Log.debug("(D360GcmIntentService#parseActions()) " +
	    							"Invalid context payload!");
	    				}
	    			}

	    			if(data.containsKey("senderId")) {
	    				pSenderId = data.getString("senderId");
	    			}

	    			if(data.containsKey("campaignId")) {
	    				campaignId = data.getString("campaignId");
	    			}

	    			if(data.containsKey("campaignStepId")) {
	    				campaignStepId = data.getString("campaignStepId");
	    			}

		    	}

			    // Flow of Actions parsing starts here
				if ((payloadActions != null)) {
					JSONObject contextJson = new JSONObject();
					
					try {
						// org.json's put with a null value removes the key, so campaign ids absent
						// from the bundle are simply missing from the context.
						contextJson.put("source", "push");
						contextJson.putOpt("payloadContext", context);
						contextJson.put("senderId", pSenderId);
						contextJson.put("campaignId", campaignId);
						contextJson.put("campaignStepId", campaignStepId);
						D360Log.warning("-------------------------> Version: " + data.get("version"));
						// The bundle value is copied as whatever type the bundle holds; a payload
						// without "version" gets the number 1.
						if(data.containsKey("version")) {
							contextJson.put("version",data.get("version"));
						} else {
							// Payloads without a version are treated as version 1
							contextJson.put("version", 1);
						}
						
					} catch (JSONException e) {
						// A failure here leaves contextJson with the keys added so far, and
						// normalization still runs with that partial context.
						D360Log.warning("(D360GcmIntentService#parseActions()) " +
								"Error creating context object. " + 
								"Message: " + e.getMessage());
					}

					// The normalized actions and the context are serialized to strings below
					// because they travel as intent extras.
					final JSONArray parsedActions = PushActionsNormalizer.normalizeActions(payloadActions, contextJson);

					// The explicit intent targets D360RequestService through the application
					// context, so the work does not depend on this service staying alive.
					Intent parseActionsIntent = new Intent(D360SdkCore.getApplicationContext2(),
							D360RequestService.class);
					parseActionsIntent.setAction("de.d360.android.sdk.v2.parse.actions");
					parseActionsIntent.putExtra("actions", parsedActions.toString());
					parseActionsIntent.putExtra("context", contextJson.toString());

					// Actions are parsed by D360RequestService
					D360SdkCore.getApplicationContext2().startService(parseActionsIntent);

				}				
			} else {
				
				// Existing record
				
				long lastDuplicatedAt = record.getLastDuplicatedTimestamp();
				
				// lastDuplicatedAt was read before this call, so the event carries the value as it
				// stood before this delivery; update then writes the changed record back to the
				// store.
				record.registerDuplicate();
				PushRecordStore.getInstance().update(record);

				/*
				 * The record exists, so the same push was already received.
				 */
				
				// Init context
				JSONObject context = null;

	    		if(data != null && data.containsKey("context")) {
	    			try {
	    				context = new JSONObject(data.getString("context"));
	    			} catch (JSONException e) {
	    				D360Log.debug("(D360GcmListenerService#onMessageReceived()) " +
	    						"cannot decode context");
	    			}
	    		}
	    		
	    		/*
	    		 * Report REGULAR DUPLICATED PUSH to CRM as debug info
	    		 */
		    	D360Events events = D360Events.getInstance();
		    	
				// These values are read after registerDuplicate, so they reflect the record as
				// updated for this delivery.
				long firstReceivedAt = record.getFirstReceivedTimestamp();
				long duplicatedCount = record.getDuplicatedCount();
		    	
				JSONObject eventData = new JSONObject();
				JSONObject meta = new JSONObject();
	    		try {

					meta.put("name", "dbg_DuplicatedPushReceived");
					
					/*
					 * Copy and extend parsed context with firstReceivedAt and duplicatedCount attributes.
					 */
		    		if(context != null) { 
		    			// The context is copied through its string form, so adding keys below does
		    			// not change the parsed context; a context key with the same name as
		    			// senderId or the timestamps is overwritten.
		    			eventData = new JSONObject(context.toString());
		    		}

		    		eventData.put("senderId", senderId);
		    		eventData.put("firstReceivedTimestamp", firstReceivedAt);
		    		// A zero timestamp is left out of the event; for example, if the stored value
		    		// is 0, the event holds only senderId, firstReceivedTimestamp and
		    		// duplicatedCount.
		    		if(0 != lastDuplicatedAt) {
		    			eventData.put("lastDuplicatedTimestamp", lastDuplicatedAt);
		    		}
		    		eventData.put("duplicatedCount", duplicatedCount);
	    		} catch(JSONException e) {
	    			D360Log.error("(D360Events#dbgDuplicatedPushReceived()) Invalid JSON constructed");
	    		}

			    /*
			     * Require dbgEventData or meta to be not empty.
			     */
				if(eventData.length() > 0 || meta.length() > 0) {
					events.trackEvent(D360Config.getEventsUrl(), eventData, meta, true, true);
				}
	
		    	D360Log.info("(D360GcmListenerService#onMessageReceived()) " +
		    			"Duplicated message detected. Not processing. " +
						"Reporting duplication to CRM");
		    	
			}
		}
	}
}
