/*
 * Builds a snapshot of the device's network identity. Construction collects non-loopback IPv4 and
 * IPv6 addresses and MAC addresses into sorted maps keyed by address, with the interface name as
 * value, then turns each map into a string. Interfaces come from NetworkInterfaceSource first, and
 * the platform NetworkInterface enumeration is used only when that returns null or nothing.
 * Interfaces named "dummy…" add their MAC but no IP addresses. The four identifiers are filled
 * afterwards through loadIdentifiers, and equals compares only those four.
 */
package com.dalsalio.TrustDefender.internal;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.TreeMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

class NetworkIdentity {

	/**
	 * The four identifier fields start null; loadIdentifiers fills each one only while it is still
	 * null.
	 */
	@Nullable String hostName = null;
	@Nullable String orgId = null;
	@Nullable String sessionId = null;
	@Nullable String tag = null;
	@Nullable String ipv4Addresses = null;
	@Nullable String ipv6Addresses = null;
	@Nullable String macAddresses = null;

	@Nullable String extraInfo = null;

	private static final String logTag = TraceLog.tagFor(NetworkIdentity.class);

	enum ConnectionType {
		BLUETOOTH("bluetooth tethering"),
		CELLULAR("cellular"),
		MOBILE("mobile"),
		WIFI("wifi"),
		ETHERNET("ethernet");

		final String label;

		ConnectionType(String label) {
			this.label = label;
		}
	}

	/**
	 * The primary path stores hardwareAddress as given, checking only that it is non-empty. So it
	 * is expected to arrive already formatted, unlike the fallback path, which formats and
	 * validates the raw bytes.
	 */
	static class InterfaceInfo {
		@Nonnull final String name;
		@Nullable final String hardwareAddress;
		@Nonnull final InetAddress[] addresses;

		public InterfaceInfo(@Nonnull String _name, @Nullable String _hwAddr, @Nonnull InetAddress[] _addresses) {
			name = _name;
			hardwareAddress = _hwAddr;
			addresses = _addresses;
		}
	}

	NetworkIdentity() {

		// TreeMaps keep the keys sorted, so each string is built in address order whatever the
		// enumeration order. Keying by address means an address seen on two interfaces keeps only
		// the last interface name.
		TreeMap<String, String> ipv4Addresses = new TreeMap<String, String>();
		TreeMap<String, String> ipv6Addresses = new TreeMap<String, String>();
		TreeMap<String, String> macAddresses = new TreeMap<String, String>();

		InterfaceInfo infArray[] = NetworkInterfaceSource.getInstance().getInterfaces();
		if (infArray != null && infArray.length > 0) {
			for (InterfaceInfo entry: infArray) {
				if (NetAddressUtil.notEmpty(entry.hardwareAddress)) {
					macAddresses.put(entry.hardwareAddress, entry.name);
				}

				if ( ! entry.name.startsWith("dummy") ) {
					if( entry.addresses.length > 0 ) {
						for( InetAddress address : entry.addresses) {
							addAddress(address, entry.name, ipv4Addresses, ipv6Addresses);
						}
					}
				}

			}
		} else {

			// A SocketException ends the fallback enumeration quietly, and whatever was collected
			// before it is still converted to strings below.
			try {

				Enumeration<NetworkInterface> enumNetworkInterfaces;
				enumNetworkInterfaces = NetworkInterface.getNetworkInterfaces();

				NetworkInterface networkInterface;
				if (enumNetworkInterfaces != null) {
					while (enumNetworkInterfaces.hasMoreElements()) {

						networkInterface = enumNetworkInterfaces.nextElement();
						String name = networkInterface.getName();

						if (networkInterface.getHardwareAddress() != null) {
							String mac = NetAddressUtil.formatMac(networkInterface.getHardwareAddress());
							if (NetAddressUtil.isValidMac(mac)) {
								macAddresses.put(mac, name);
							}
						}

						if ( ! name.startsWith("dummy") ) {
							Enumeration<InetAddress> enumInetAddress = networkInterface.getInetAddresses();

							while(enumInetAddress.hasMoreElements()) {
								InetAddress inetAddress = enumInetAddress.nextElement();
								addAddress(inetAddress, name, ipv4Addresses, ipv6Addresses);
							}
						}

					}
				}

			} catch (SocketException e) {
			}

		}

		this.ipv4Addresses = NetAddressUtil.mapToString(ipv4Addresses);
		this.ipv6Addresses = NetAddressUtil.mapToString(ipv6Addresses);

		this.macAddresses = NetAddressUtil.mapToString(macAddresses);

	}

	/**
	 * The source is read as org id, host name, session id and tag, in that order. A null source or
	 * one with fewer than four entries changes nothing. The method returns true once all four
	 * fields are set, so it can be called repeatedly with partial data. For example,
	 * {"o",null,"s",null} returns false, and a later {"x","h",null,"t"} keeps orgId "o" and
	 * returns true.
	 */
	final boolean loadIdentifiers(@Nullable String[] source) {
		if ( (source != null) && (source.length >= 4) ) {
			if ( (orgId == null) && (source[0] != null) ) {
				orgId = source[0];
			}

			if ( (hostName == null) && (source[1] != null) ) {
				hostName = source[1];
			}

			if ( (sessionId == null) && (source[2] != null) ) {
				sessionId = source[2];
			}
			if ( (tag == null) && (source[3] != null) ) {
				tag = source[3];
			}
		}

		return ( (orgId != null) && (hostName != null) && (sessionId != null) && (tag != null) );
	}

	@Override
	public boolean equals(@Nullable Object o) {

		if(o == null || !(o instanceof NetworkIdentity) ) return false;
		if (o == this) return true;

		NetworkIdentity oldIdentity = (NetworkIdentity) o;
		boolean equal = true;

		// Each field matches when both values are null or both are equal, and the first mismatch
		// yields false. The address strings and extraInfo play no part in equality.
		if (hostName != null && hostName.equals(oldIdentity.hostName) || hostName == null && oldIdentity.hostName == null) {
			if (sessionId != null && sessionId.equals(oldIdentity.sessionId) || sessionId == null && oldIdentity.sessionId == null) {
				if (tag != null && tag.equals(oldIdentity.tag) || tag == null && oldIdentity.tag == null) {
					if (orgId != null && orgId.equals(oldIdentity.orgId) || orgId == null && oldIdentity.orgId == null) {
						equal = true;
					} else
						equal = false;
				} else
					equal = false;
			} else
				equal = false;
		} else
			equal = false;

		return equal;

	}

	/**
	 * Loopback addresses are skipped, and every other address goes to the map matching its address
	 * family. The scope id is cut only when "%" is past position zero, so "fe80::1%wlan0" is
	 * stored as "fe80::1".
	 */
	private static void addAddress(InetAddress address, String name, TreeMap<String, String> ipv4Addresses, TreeMap<String, String> ipv6Addresses) {
		if (!address.isLoopbackAddress()) {
			if (address instanceof Inet4Address) {
				ipv4Addresses.put(address.getHostAddress(), name);
			} else if (address instanceof Inet6Address) {
				// Drop the scope id suffix ("%iface") from IPv6 addresses
				String hostAddr = address.getHostAddress();
				int percent = hostAddr.indexOf("%");
				ipv6Addresses.put(percent > 0 ?
								hostAddr.substring(0, percent) :
								hostAddr,
						name);
			}
		}
	}
}
