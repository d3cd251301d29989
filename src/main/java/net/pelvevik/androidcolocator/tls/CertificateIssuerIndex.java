/*
 * Indexes a fixed set of certificates by subject name so that the issuer of another certificate
 * can be found. The constructor groups certificates that share a subject into one list. findIssuer
 * takes the candidates stored under the target's issuer name and returns the first whose public
 * key verifies the target's signature, or null.
 */
package net.pelvevik.androidcolocator.tls;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.x500.X500Principal;

public final class CertificateIssuerIndex implements IssuerResolver {
    /**
     * LinkedHashMap keeps subjects in constructor order, and each list keeps its certificates in
     * argument order; together these fix the order in which candidates are tried.
     */
    private final Map<X500Principal, List<X509Certificate>> issuersBySubject = new LinkedHashMap();

    public CertificateIssuerIndex(X509Certificate... certificates) {
        for (X509Certificate certificate : certificates) {
            X500Principal subjectX500Principal = certificate.getSubjectX500Principal();
            List<X509Certificate> list = this.issuersBySubject.get(subjectX500Principal);
            // Certificates with a duplicate subject are appended to the existing list instead of
            // replacing it, so all of them stay candidates.
            if (list == null) {
                list = new ArrayList<>(1);
                this.issuersBySubject.put(subjectX500Principal, list);
            }
            list.add(certificate);
        }
    }

    // Returns the indexed certificate whose public key verifies the given certificate's signature.
    @Override // net.pelvevik.androidcolocator.tls.IssuerResolver
    public X509Certificate findIssuer(X509Certificate certificate) {
        // The lookup matches by name only, so each candidate's signature is still checked below;
        // an unknown issuer name returns null at once.
        List<X509Certificate> list = this.issuersBySubject.get(certificate.getIssuerX500Principal());
        if (list == null) {
            return null;
        }
        for (X509Certificate issuer : list) {
            PublicKey publicKey = issuer.getPublicKey();
            // Any exception from verify counts as a mismatch and moves on to the next candidate
            // with the same subject.
            try {
                certificate.verify(publicKey);
                return issuer;
            } catch (Exception e) {
            }
        }
        return null;
    }
}
