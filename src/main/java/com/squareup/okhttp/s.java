/*
 * Holds an immutable triple of address, proxy and socket address that describes one route. The
 * constructor rejects null for all three, and equals and hashCode cover all three, so routes
 * compare by value and can serve as map or set keys.
 */
package com.squareup.okhttp;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Objects;

public final class s {
    final Address a;
    final Proxy b;
    final InetSocketAddress c;

    public s(Address address, Proxy proxy, InetSocketAddress inetSocketAddress) {
        Objects.requireNonNull(address, "address == null");
        Objects.requireNonNull(proxy, "proxy == null");
        Objects.requireNonNull(inetSocketAddress, "inetSocketAddress == null");
        this.a = address;
        this.b = proxy;
        this.c = inetSocketAddress;
    }

    // The address.
    public Address a() {
        return this.a;
    }

    // The proxy.
    public Proxy b() {
        return this.b;
    }

    // The socket address.
    public InetSocketAddress c() {
        return this.c;
    }

    // True when the address has an SSL socket factory and the proxy is an HTTP proxy.
    public boolean d() {
        return this.a.sslSocketFactory != null && this.b.type() == Proxy.Type.HTTP;
    }

    public boolean equals(Object other) {
        return (other instanceof s) && this.a.equals(((s) other).a) && this.b.equals(((s) other).b) && this.c.equals(((s) other).c);
    }

    public int hashCode() {
        // Standard 31-multiplier hash seeded with 17 (17 × 31 = 527). For example, with hashes
        // a=1, b=2 and c=3 the result is ((1 + 527) × 31 + 2) × 31 + 3.
        return (((this.a.hashCode() + 527) * 31) + this.b.hashCode()) * 31 + this.c.hashCode();
    }
}
