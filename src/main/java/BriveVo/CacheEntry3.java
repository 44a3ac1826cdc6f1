/*
 * Converts a cached HTTP response entry to and from a line-based text form. One constructor
 * captures a Response2 after it arrives, keeping only the request headers its Vary fields name.
 * writeTo then writes the entry through the sink at index 0 of a ConfigHolder2 editor. The other
 * constructor reads the same layout back from a Source and closes it on both success and failure.
 * Both paths use writeCertificateList and readCertificateList for the TLS section, which exists
 * only for https URLs, and sneakyThrow rethrows checked exceptions without declaring them.
 */
package BriveVo;

import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class CacheEntry3 {
    public static final String RECEIVED_MILLIS_KEY;
    public static final String SENT_MILLIS_KEY;
    /**
     * Null when the URL scheme is not https; writeTo dereferences it only for https URLs.
     */
    public final ListSource handshake;
    /**
     * Both timestamps read back as 0 when their header line is missing from the stored entry.
     */
    public final long receivedResponseMillis;
    public final Headers responseHeaders;
    public final String responseMessage;
    public final long sentRequestMillis;
    public final String requestMethod;
    public final Protocol protocol;
    public final HttpUrl url;
    public final int responseCode;
    /**
     * Holds the request header pairs named in the response's Vary fields, or the shared empty
     * headers when there are none.
     */
    public final Headers varyHeaders;

    static {
        Platform.instance.getClass();
        SENT_MILLIS_KEY = "OkHttp-Sent-Millis";
        Platform.instance.getClass();
        RECEIVED_MILLIS_KEY = "OkHttp-Received-Millis";
    }

    public CacheEntry3(Response2 response) {
        Request2 request = response.request;
        this.url = (HttpUrl)request.url;
        Response2 networkResponse = response.networkResponse;
        // Vary values come from the request that actually went over the network, so
        // networkResponse must be non-null here.
        Headers requestHeaders = (Headers)networkResponse.request.headers;
        Headers headers = response.headers;
        Set varyFields = CommonUtils.parseVaryHeaders(headers);
        Headers varyHeaders;
        if (varyFields.isEmpty()) {
            varyHeaders = HttpUtil.EMPTY_HEADERS;
        } else {
            // keep only the request headers named by the response's Vary fields
            ArrayList list = new ArrayList<>(20);
            int size = requestHeaders.size();
            for (int i = 0; i < size; i++) {
                String name = requestHeaders.name(i);
                if (varyFields.contains(name)) {
                    String value = requestHeaders.value(i);
                    NotificationUtils.validateHeaderName(name);
                    NotificationUtils.validateHeaderValue(value, name);
                    list.add(name);
                    // Values are trimmed before storing. For Vary: Accept-Encoding with request
                    // headers Accept-Encoding: " gzip" and Cookie: x, the result holds only
                    // Accept-Encoding: gzip.
                    list.add(StringsKt.trim(value).toString());
                }
            }
            varyHeaders = new Headers((String[])list.toArray(new String[0]));
        }

        this.varyHeaders = varyHeaders;
        this.requestMethod = (String)request.method;
        this.protocol = response.protocol;
        this.responseCode = response.code;
        this.responseMessage = response.message;
        this.responseHeaders = headers;
        this.handshake = response.handshake;
        this.sentRequestMillis = response.sentRequestMillis;
        this.receivedResponseMillis = response.receivedResponseMillis;
    }

    /**
     * Reads the layout writeTo produces, line by line: URL, method, vary count and lines, status
     * line, and response header count and lines. For https it then reads a blank line, the cipher
     * suite, two certificate lists and an optional TLS version.
     */
    public CacheEntry3(Source source) {
        try {
            try {
                BufferedSource bufferedSource = new BufferedSource(source);
                String urlLine = bufferedSource.readUtf8LineStrict(Long.MAX_VALUE);
                HttpUrl parsedUrl = null;
                try {
                    HttpUrlBuilder builder = new HttpUrlBuilder(0);
                    builder.parse(null, urlLine);
                    parsedUrl = builder.build();
                } catch (IllegalArgumentException e) {
                    // an unparsable URL is reported as cache corruption below
                }

                // A null here means the URL line failed to parse; the problem is logged with level
                // 5 and the load fails with an IOException.
                if (parsedUrl == null) {
                    IOException e = new IOException("Cache corruption for ".concat(urlLine));
                    Platform.instance.getClass();
                    Platform.log(5, "cache corruption", e);
                    throw e;
                }

                this.url = parsedUrl;
                this.requestMethod = bufferedSource.readUtf8LineStrict(Long.MAX_VALUE);
                RequestHeadersBuilder varyBuilder = new RequestHeadersBuilder();
                // Each count line gives how many header lines follow; each following line is
                // handed whole to RequestHeadersBuilder.add.
                int varyCount = CommonUtils.readJsonInt(bufferedSource);
                for (int i = 0; i < varyCount; i++) {
                    varyBuilder.add(bufferedSource.readUtf8LineStrict(Long.MAX_VALUE));
                }

                this.varyHeaders = varyBuilder.build();
                StatusLine statusLine = DelayCalculator.parseStatusLine(bufferedSource.readUtf8LineStrict(Long.MAX_VALUE));
                this.protocol = (Protocol)statusLine.protocol;
                this.responseCode = statusLine.code;
                this.responseMessage = (String)statusLine.message;
                RequestHeadersBuilder responseBuilder = new RequestHeadersBuilder();
                int responseCount = CommonUtils.readJsonInt(bufferedSource);
                for (int i = 0; i < responseCount; i++) {
                    responseBuilder.add(bufferedSource.readUtf8LineStrict(Long.MAX_VALUE));
                }

                // The two timestamp lines that writeTo appends are pulled out and removed, so
                // responseHeaders ends up without them, as it was when captured.
                String sentMillis = responseBuilder.get(SENT_MILLIS_KEY);
                String receivedMillis = responseBuilder.get(RECEIVED_MILLIS_KEY);
                responseBuilder.removeAll(SENT_MILLIS_KEY);
                responseBuilder.removeAll(RECEIVED_MILLIS_KEY);
                // Long.parseLong throws on a malformed timestamp, and that failure goes through
                // the same close-and-rethrow path as any other.
                this.sentRequestMillis = sentMillis != null ? Long.parseLong(sentMillis) : 0L;
                this.receivedResponseMillis = receivedMillis != null ? Long.parseLong(receivedMillis) : 0L;
                this.responseHeaders = responseBuilder.build();
                if (CardUtils.nullSafeEquals(this.url.scheme, "https")) {
                    String blankLine = bufferedSource.readUtf8LineStrict(Long.MAX_VALUE);
                    // The https section must start with an empty separator line; any other text
                    // means the layout is out of step, and the load fails.
                    if (blankLine.length() > 0) {
                        throw new IOException("expected \"\" but was \"" + blankLine + "\"");
                    }

                    String cipherSuiteName = bufferedSource.readUtf8LineStrict(Long.MAX_VALUE);
                    CipherSuite cipherSuite = CipherSuite.Companion.forJavaName(cipherSuiteName);
                    List peerCertificates = readCertificateList(bufferedSource);
                    List localCertificates = readCertificateList(bufferedSource);
                    // When the source ends right after the certificate lists, the TLS version
                    // falls back to SSL_3_0.
                    TlsVersion tlsVersion = !bufferedSource.exhausted()
                            ? NotificationUtils.parseTlsVersion(bufferedSource.readUtf8LineStrict(Long.MAX_VALUE))
                            : TlsVersion.SSL_3_0;
                    List immutablePeerCertificates = HttpUtil.immutableList(peerCertificates);
                    // Both certificate lists are wrapped as immutable; the peer list is passed
                    // through a CertificateSupplier, the local list directly.
                    this.handshake = new ListSource(tlsVersion, cipherSuite, HttpUtil.immutableList(localCertificates), new CertificateSupplier(0, immutablePeerCertificates));
                } else {
                    this.handshake = null;
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    InternalCache.closeQuietly(source, e);
                }
            }
            // Reached only after a complete read; on failure the source was already closed above.
            source.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes a decimal count line, then one base64 line per certificate's encoded form; byte 10 is
     * the newline ending each line.
     */
    public static void writeCertificateList(BufferedSinkImpl sink, List certificates) {
        try {
            sink.writeDecimalLong(certificates.size());
            sink.writeByte(10);
            for (Certificate certificate : (List<Certificate>) certificates) {
                byte[] encoded = certificate.getEncoded();
                sink.writeUtf8(ValueKind.fromBytes(encoded).base64());
                sink.writeByte(10);
            }
            return;
        } catch (CertificateEncodingException e) {
            Assertions.throwIoException(e.getMessage());
            return;
        }
    }

    /**
     * Reads a count line and that many base64 lines, decoding each into an X.509 certificate. A
     * count of -1 gives an empty list instead of an error.
     */
    public static List readCertificateList(BufferedSource source) {
        try {
            int count = CommonUtils.readJsonInt(source);
            if (count == -1) {
                return EmptyList.INSTANCE;
            }

            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                ArrayList list = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    String line = source.readUtf8LineStrict(Long.MAX_VALUE);
                    Buffer2 buffer = new Buffer2();
                    ByteString bytes = ValueKind.decodeBase64Url(line);
                    // A line that does not decode aborts the whole load rather than skipping that
                    // certificate.
                    if (bytes == null) {
                        throw new IOException("Corrupt certificate in cache entry");
                    }

                    buffer.writeByteString(bytes);
                    // Each certificate is parsed from a fresh buffer holding only that line's
                    // bytes.
                    list.add(certificateFactory.generateCertificate(new BufferInputStream(buffer, 0)));
                }

                return list;
            } catch (CertificateException e) {
                Assertions.throwIoException(e.getMessage());
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes the layout that the Source constructor reads back; for https URLs the handshake must
     * be non-null.
     */
    public final void writeTo(ConfigHolder2 editor) {
        HttpUrl url = this.url;
        ListSource handshake = this.handshake;
        Headers responseHeaders = this.responseHeaders;
        Headers varyHeaders = this.varyHeaders;
        int index = 0;
        Sink sink = editor.newSink(0);
        BufferedSinkImpl writer = new BufferedSinkImpl(sink);

        try {
            writer.writeUtf8(url.urlString);
            writer.writeByte(10);
            writer.writeUtf8(this.requestMethod);
            writer.writeByte(10);
            writer.writeDecimalLong(varyHeaders.size());
            writer.writeByte(10);
            int varySize = varyHeaders.size();
            for (int i = 0; i < varySize; i++) {
                writer.writeUtf8(varyHeaders.name(i));
                writer.writeUtf8(": ");
                writer.writeUtf8(varyHeaders.value(i));
                writer.writeByte(10);
            }

            Protocol protocol = this.protocol;
            int responseCode = this.responseCode;
            String responseMessage = this.responseMessage;
            StringBuilder builder = new StringBuilder();
            // Only HTTP_1_0 is written as HTTP/1.0. Any other protocol, for example HTTP_2 with
            // code 200 and message OK, is written as HTTP/1.1 200 OK.
            if (protocol == Protocol.HTTP_1_0) {
                builder.append("HTTP/1.0");
            } else {
                builder.append("HTTP/1.1");
            }

            writer.writeUtf8(builder.append(' ').append(responseCode).append(' ').append(responseMessage).toString());
            writer.writeByte(10);
            // the two extra lines are the sent/received timestamps written below
            writer.writeDecimalLong(responseHeaders.size() + 2);
            writer.writeByte(10);
            // For example, 3 response headers write a count of 5; on reading, the two timestamp
            // keys are removed, so 3 headers remain.
            int responseSize = responseHeaders.size();
            for (; index < responseSize; index++) {
                writer.writeUtf8(responseHeaders.name(index));
                writer.writeUtf8(": ");
                writer.writeUtf8(responseHeaders.value(index));
                writer.writeByte(10);
            }

            writer.writeUtf8(SENT_MILLIS_KEY);
            writer.writeUtf8(": ");
            writer.writeDecimalLong(this.sentRequestMillis);
            writer.writeByte(10);
            writer.writeUtf8(RECEIVED_MILLIS_KEY);
            writer.writeUtf8(": ");
            writer.writeDecimalLong(this.receivedResponseMillis);
            writer.writeByte(10);
            // Uses the same https check as the reader, so both sides agree on whether the TLS
            // section exists.
            if (CardUtils.nullSafeEquals(url.scheme, "https")) {
                // This bare newline is the empty separator line the reader checks for.
                writer.writeByte(10);
                writer.writeUtf8(handshake.cipherSuite.javaName);
                writer.writeByte(10);
                writeCertificateList(writer, handshake.peerCertificates());
                writeCertificateList(writer, handshake.localCertificates);
                // The writer always adds the TLS version here, though the reader also accepts an
                // entry that ends without it.
                writer.writeUtf8(handshake.tlsVersion.javaName);
                writer.writeByte(10);
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                InternalCache.closeQuietly(writer, e);
            }
        }

        // Reached only when every write succeeded.
        writer.close();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
