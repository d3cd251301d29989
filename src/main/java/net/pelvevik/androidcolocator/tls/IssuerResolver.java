/*
 * Contract for finding the certificate that issued a given X509 certificate.
 */
package net.pelvevik.androidcolocator.tls;

import java.security.cert.X509Certificate;

public interface IssuerResolver {
    X509Certificate findIssuer(X509Certificate certificate);
}
