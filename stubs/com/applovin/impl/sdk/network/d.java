package com.applovin.impl.sdk.network;

/**
 * Stand-in for an AppLovin ad SDK internal (a postback request). It carries nothing here.
 */
public class d {
}
