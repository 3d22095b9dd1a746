package com.security.newlex;

/**
 * The phone's SIM information; AddDevice keeps a field of this type and reads the SIMs through
 * SubscriptionManager.
 */
public class TelephonyInfo {
}
