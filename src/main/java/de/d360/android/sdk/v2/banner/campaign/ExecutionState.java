/*
 * Holds the mutable state of one banner run: six lifecycle flags, seven identifier strings, and
 * two pairs of millisecond timestamps. toJson writes every flag, and each identifier that is not
 * null, into a JSONObject supplied by the caller. The timestamps and the downloaded and failed
 * flags are not written by toJson. They are read only through getDuration, getHtmlLoadingTime,
 * isDownloaded and isFailed. Both durations return 0 until both of their times are known.
 */
package de.d360.android.sdk.v2.banner.campaign;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class holding all the information relevant for the execution of a
 * banner's instance such as banner identifier, campaign identifier, start time,
 * end time, etc...
 */
public class ExecutionState
{
	/**
	 * These six flags default to false and are each written by toJson under a key prefixed with
	 * "banner".
	 */
	private boolean loaded = false;
	
	private boolean opened = false;
	
	private boolean closed = false;
	
	private boolean failedToLoad = false;
	
	private boolean leftApplication = false;
	
	private boolean clicked = false;
	
	/**
	 * Zero means the time is unset, and getDuration returns 0 unless both times are positive.
	 */
	private long startTime = 0;
		
	private long endTime = 0;
	
	private String requestUrl = null;
	
	private String bannerId = null;
	
	private String campaignId = null;

	private String senderId = null;
	
	private String announcerNotificationId = null;
	
	private String notificationId = null;
	
	private String overlayId = null;

	private boolean downloaded = false;

	private boolean failed = false;

	/**
	 * These two times feed only getHtmlLoadingTime.
	 */
	private long downloadTime = 0;

	private long pageLoadedTime = 0;

	/**
	 * A null value is skipped rather than written as JSON null, so the key is simply absent from
	 * the output.
	 */
	private void putIfNotNull(JSONObject jsonObject, String key, String value) throws JSONException
	{
		if (value != null)
		{
			jsonObject.put(key, value);
		}
	}
	
	/**
	 * Mutates and returns the passed object, replacing any existing keys with the same names; a
	 * null argument throws NullPointerException.
	 */
	public JSONObject toJson(JSONObject json) throws JSONException
	{
		
		json.put("bannerLoaded", 				isLoaded());
		json.put("bannerOpened", 				isOpened());
		json.put("bannerClosed", 				isClosed());
		json.put("bannerClicked", 				isClicked());
		json.put("bannerFailedToLoad", 			isFailedToLoad());
		json.put("bannerLeftApplication", 		isLeftApplication());
		
		putIfNotNull(json, "bannerId", 					getBannerId());
		putIfNotNull(json, "campaignId", 				getCampaignId());
		putIfNotNull(json, "senderId", 					getSenderId());
		putIfNotNull(json, "announcerNotificationId", 	getAnnouncerNotificationId());
		putIfNotNull(json, "notificationId", 			getNotificationId());
		putIfNotNull(json, "overlayId", 				getOverlayId());
		putIfNotNull(json, "requestUrl", 				getRequestUrl());
		
		
		return json;
		
	}

	public void setStartTime(long startTime)
	{
		this.startTime = startTime;
	}

	public void setBannerId(String bannerId)
	{
		this.bannerId = bannerId;
	}

	public void setLoaded(boolean loaded)
	{
		this.loaded = loaded;
	}
	
	public boolean isLoaded()
	{
		return loaded;
	}
	
	public void setEndTime(long endTime)
	{
		this.endTime = endTime;
	}

	public void setCampaignId(String campaignId)
	{
		this.campaignId = campaignId;
	}

	public void setOpened(boolean opened)
	{
		this.opened = opened;
	}
	
	public boolean isOpened()
	{
		return opened;
	}
	
	public void setSenderId(String senderId)
	{
		this.senderId = senderId;
	}

	public void setClosed(boolean closed)
	{
		this.closed = closed;
	}
	
	public boolean isClosed()
	{
		return closed;
	}
	
	public void setAnnouncerNotificationId(String announcerNotificationId)
	{
		this.announcerNotificationId = announcerNotificationId;
	}
	
	public void setFailedToLoad(boolean failedToLoad)
	{
		this.failedToLoad = failedToLoad;
	}
	
	public boolean isFailedToLoad()
	{
		return failedToLoad;
	}
	
	public void setNotificationId(String notificationId)
	{
		this.notificationId = notificationId;
	}
	
	public void setLeftApplication(boolean leftApplication)
	{
		this.leftApplication = leftApplication;
	}
	
	public boolean isLeftApplication()
	{
		return leftApplication;
	}
	
	public void setClicked(boolean clicked)
	{
		this.clicked = clicked;
	}
	
	public boolean isClicked()
	{
		return clicked;
	}

	public String getBannerId()
	{
		return bannerId;
	}

	public String getCampaignId()
	{
		return campaignId;
	}

	public String getSenderId()
	{
		return senderId;
	}

	public String getAnnouncerNotificationId()
	{
		return announcerNotificationId;
	}

	public String getNotificationId()
	{
		return notificationId;
	}

	public String getOverlayId()
	{
		return overlayId;
	}
	
	public String getRequestUrl()
	{
		return requestUrl;
	}
	
	/**
	 * Returns the execution state duration in millisecond.
	 * @return duration in millisecond
	 */
	public long getDuration()
	{
		long duration = 0;
		
		// For example, start 1000 and end 1500 give 500, and an unset end gives 0. An end earlier
		// than the start yields a negative value.
		if (0 < startTime && 0 < endTime)
		{
			duration = endTime - startTime;
		}
		
		return duration;
	}

	public void setDownloaded(boolean downloaded)
	{
		this.downloaded = downloaded;
	}

	public boolean isDownloaded()
	{
		return downloaded;
	}

	public void setFailed(boolean failed)
	{
		this.failed = failed;
	}

	public boolean isFailed()
	{
		return failed;
	}

	/** When the banner's HTML download started, in milliseconds. */
	public void setDownloadTime(Long downloadTime)
	{
		// A null argument is stored as 0, which getHtmlLoadingTime treats as unknown.
		this.downloadTime = downloadTime != null ? downloadTime : 0;
	}

	/** When the banner's page finished loading, in milliseconds. */
	public void setPageLoadedTime(long pageLoadedTime)
	{
		this.pageLoadedTime = pageLoadedTime;
	}

	/** Milliseconds from the HTML download to the loaded page; 0 unless both times are known. */
	public long getHtmlLoadingTime()
	{
		// For example, a download time of 2000 and a page-loaded time of 2600 give 600. A download
		// time of 0, or a page-loaded time before the download, gives 0.
		return (0 < downloadTime && downloadTime <= pageLoadedTime) ? pageLoadedTime - downloadTime : 0;
	}
}
