/*
 * One entry of Sdk's push store: a timestamp, two flags and the payload, which the service test
 * expects to be the push's adColonyPubServices string. Setters store values unchecked; toString
 * joins all four fields, as PushExample prints them.
 */
package com.adcolony.sdk;

/** A push saved in the SDK's push store. */
public class AdColonyPubServicesPushNotification
{
	private long timestamp;
	private boolean adColonyPush;
	private String data;
	private boolean received;

	public void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}

	public void setAdColonyPush(boolean adColonyPush)
	{
		this.adColonyPush = adColonyPush;
	}

	public void setData(String data)
	{
		this.data = data;
	}

	public String getData()
	{
		return data;
	}

	public void setReceived(boolean received)
	{
		this.received = received;
	}

	@Override
	public String toString()
	{
		return "push timestamp=" + timestamp + " adColonyPush=" + adColonyPush + " received=" + received + " data=" + data;
	}
}
