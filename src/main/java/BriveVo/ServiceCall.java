/*
 * Turns one service-method invocation into an HTTP call and a converted result. buildRequest runs
 * each argument through the method's parameter handlers to assemble URL, headers and body;
 * getResponse, request and enqueue share the built ExecuteCall, or the first build failure,
 * through cachedResponse and creationFailure, so a successful build is reused. enqueue may run
 * once per instance, and clone gives a fresh instance that can run again. parseResponse sorts a
 * raw response by status code and converts successful bodies through the call adapter, while
 * cancel sets a volatile flag and cancels any call already built.
 */
package BriveVo;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.util.ArrayList;

public final class ServiceCall implements SuspendableBlock {
    public final Object[] args;
    /**
     * Volatile so isCanceled and enqueue can read it without the lock; cancel sets it before
     * taking the lock.
     */
    public volatile boolean canceled;
    /**
     * The built call, stored by getResponse or enqueue and returned by every later request for it.
     */
    public ExecuteCall cachedResponse;
    /**
     * First failure from buildRequest; once set, getResponse rethrows it and enqueue reports it
     * instead of building again.
     */
    public Throwable creationFailure;
    /**
     * Set by the first enqueue; any later enqueue on this instance throws IllegalStateException.
     */
    public boolean executed;
    public final Object instance;
    public final CallAdapter callAdapter;
    public final ServiceMethod serviceMethod;
    public final Options responseConverter;

    public ServiceCall(ServiceMethod serviceMethod, Object obj, Object[] objArr, Options options, CallAdapter callAdapter) {
        this.serviceMethod = serviceMethod;
        this.instance = obj;
        this.args = objArr;
        this.responseConverter = options;
        this.callAdapter = callAdapter;
    }

    /**
     * Returns the cached call, rethrows the recorded build failure by its own type, or builds and
     * caches a new call. A RuntimeException or Error from the build goes through throwIfFatal and
     * is then stored, so each later call rethrows that same throwable without building again.
     */
    public final HttpCall getResponse() throws IOException {
        ExecuteCall call = this.cachedResponse;
        if (call != null) {
            return call;
        }
        Throwable failure = this.creationFailure;
        if (failure != null) {
            if (failure instanceof IOException) {
                throw ((IOException) failure);
            } else if (failure instanceof RuntimeException) {
                throw ((RuntimeException) failure);
            } else {
                throw ((Error) failure);
            }
        } else {
            try {
                call = buildRequest();
                this.cachedResponse = call;
                return call;
            } catch (RuntimeException | Error e) {
                lIIIIIlll.throwIfFatal(e);
                this.creationFailure = e;
                throw e;
            }
        }
    }

    /**
     * Separates the body from the raw response: the returned response holds a
     * ConvertedResponseBody with the same media type and length, so callers can read status and
     * headers, while the bytes go only to the converter.
     */
    public final ServiceResult parseResponse(Response2 rawResponse) {
        try {
            MenuItems body = rawResponse.body;
            ResponseBuilder builder = rawResponse.newBuilder();
            builder.body = new ConvertedResponseBody(body.contentType(), body.contentLength());
            Response2 response = builder.build();
            int code = response.code;
            // Codes 200 to 299 other than 204 and 205 are converted; 204 and 205 close the body
            // and give a null body; any other code takes the last branch. Example: 201 converts,
            // 204 returns ServiceResult(response, null), 404 is drained and closed.
            if (code >= 200 && code < 300) {
                if (code != 204 && code != 205) {
                    PeekingResponseBody peekingResponseBody = new PeekingResponseBody(body);
                    try {
                        // The body is read through the peeking wrapper so that an IOException it
                        // records while reading can be recovered below.
                        Object converted = this.callAdapter.convert(peekingResponseBody);
                        if (!response.isSuccessful()) {
                            throw new IllegalArgumentException("rawResponse must be successful response");
                        }
                        return new ServiceResult(response, converted);
                    } catch (RuntimeException e) {
                        IOException ioException = peekingResponseBody.ioException;
                        if (ioException == null) {
                            throw e;
                        }
                        throw ioException;
                    }
                }
                body.close();
                if (response.isSuccessful()) {
                    return new ServiceResult(response, null);
                }
                MultiTypeHandler.failIllegalArgument("rawResponse must be successful response");
                return null;
            }
            // Non-2xx path: the whole body is read into a Buffer2 and the result carries no
            // converted value; the finally closes the body even when reading fails.
            try {
                Buffer2 buffer = new Buffer2();
                body.source().readAll(buffer);
                body.contentType();
                body.contentLength();
                if (response.isSuccessful()) {
                    throw new IllegalArgumentException("rawResponse should not be successful response");
                }
                return new ServiceResult(response, null);
            } finally {
                body.close();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final boolean isCanceled() {
        if (this.canceled) {
            return true;
        }
        synchronized (this) {
            ExecuteCall call = this.cachedResponse;
            if (call != null && call.canceled) {
                return true;
            }
            return false;
        }
    }

    /**
     * Requires exactly one argument per parameter handler; each handler writes its argument into a
     * RequestFactoryBuilder seeded with the method's HTTP method, URLs, headers, content type and
     * body flags. Example: three handlers with two arguments fails before any handler runs.
     */
    public final ExecuteCall buildRequest() {
        ServiceMethod serviceMethod = this.serviceMethod;
        ParameterHandler[] parameterHandlerArr = serviceMethod.parameterHandlers;
        Object[] objArr = this.args;
        int length = objArr.length;
        if (length != parameterHandlerArr.length) {
            MultiTypeHandler.failIllegalArgument(
                    MessageUtils.appendAndBuild(parameterHandlerArr.length, ")", IIllIIllIl.buildMessage(length, "Argument count (", ") doesn't match expected count (")));
            return null;
        }
        RequestFactoryBuilder builder = new RequestFactoryBuilder(serviceMethod.httpMethod, serviceMethod.baseUrl, serviceMethod.relativeUrl, serviceMethod.headers, serviceMethod.contentType, serviceMethod.hasBody,
                serviceMethod.isFormEncoded, serviceMethod.isMultipart);
        // the trailing continuation argument of a suspend function is not a request parameter
        if (serviceMethod.isKotlinSuspendFunction) {
            length--;
        }
        // Collects the arguments actually handed to handlers for the MethodInvocation below.
        // Example: a suspend method with three arguments applies two handlers and records two
        // arguments.
        ArrayList arrayList = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            arrayList.add(objArr[i]);
            parameterHandlerArr[i].apply(builder, objArr[i]);
        }
        RequestBodyBase body;
        HttpUrl url;
        ExpressionEvaluator urlBuilder = builder.urlBuilder;
        // A URL builder set by a handler wins; otherwise the relative URL is resolved against the
        // base URL, and a null result fails with both parts in the message.
        if (urlBuilder != null) {
            url = urlBuilder.build();
        } else {
            String relativeUrl = builder.relativeUrl;
            HttpUrl baseUrl = builder.baseUrl;
            url = baseUrl.resolve(relativeUrl);
            if (url == null) {
                IIIIlIIIlIll.failWithMessage(new StringBuilder("Malformed URL. Base: ").append(baseUrl), ", Relative: ", builder.relativeUrl);
                return null;
            }
        }
        // Body precedence: a body set by a handler, then form fields, then multipart parts, then
        // an empty zero-byte body when the method needs one, otherwise no body at all.
        RequestBodyBase presetBody = builder.body;
        if (presetBody == null) {
            ActionModeCallback formBuilder = builder.formBuilder;
            if (formBuilder != null) {
                body = new FormBody((ArrayList) formBuilder.target, (ArrayList) formBuilder.delegate);
            } else {
                TownPreferences multipartBuilder = builder.multipartBuilder;
                if (multipartBuilder != null) {
                    ArrayList parts = (ArrayList) multipartBuilder.tertiary;
                    // A multipart builder with no parts is rejected, since a multipart body needs
                    // at least one part.
                    if (parts.isEmpty()) {
                        MultiTypeHandler.failIllegalState("Multipart body must have at least one part.");
                        return null;
                    }
                    body = new MultipartBody((ByteString) multipartBuilder.primary, (MediaType) multipartBuilder.secondary, IIIlIlllIlll.immutableList(parts));
                } else if (builder.hasBody) {
                    byte[] bArr = new byte[0];
                    IIIlIlllIlll.checkOffsetAndCount(0L, 0L, 0L);
                    body = new llIlIIlIlII(null, 0, bArr);
                } else {
                    body = null;
                }
            }
        } else {
            body = presetBody;
        }
        MediaType contentType = builder.contentType;
        RequestHeadersBuilder headersBuilder = builder.headersBuilder;
        // With a body, the content type is attached by wrapping it in ContentTypedBody; without
        // one, it is sent as a Content-Type header instead.
        if (contentType != null) {
            if (body != null) {
                body = new ContentTypedBody(body, contentType);
            } else {
                headersBuilder.add("Content-Type", contentType.mediaType);
            }
        }
        RequestBuilder requestBuilder = builder.requestBuilder;
        requestBuilder.source = url;
        requestBuilder.entries = headersBuilder.build().newBuilder();
        requestBuilder.setMethod(builder.httpMethod, body);
        // The target instance, Java method and used arguments are stored on the request under
        // MethodInvocation.class.
        requestBuilder.putComponent(MethodInvocation.class, new MethodInvocation(this.instance, serviceMethod.method, arrayList));
        return new ExecuteCall(this.responseConverter, requestBuilder.build());
    }


    @Override
    public final void enqueue(ResultCallback callback) {
        ExecuteCall call;
        Throwable failure;
        synchronized (this) {
            if (!this.executed) {
                this.executed = true;
                call = this.cachedResponse;
                failure = this.creationFailure;
                if (call == null && failure == null) {
                    try {
                        call = buildRequest();
                        this.cachedResponse = call;
                    } catch (Throwable e) {
                        failure = e;
                        // throwIfFatal runs before the failure is stored, so a throwable it
                        // rethrows leaves creationFailure unset while executed stays true.
                        lIIIIIlll.throwIfFatal(failure);
                        this.creationFailure = failure;
                    }
                }
            } else {
                throw new IllegalStateException("Already executed.");
            }
        }
        if (failure != null) {
            callback.onFailure(this, failure);
            return;
        }
        // A cancel that arrived before or during the build is applied to the new call before it is
        // enqueued; the enqueue still takes place.
        if (this.canceled) {
            call.cancel();
        }
        FirebasePerfOkHttpClient.enqueue(call, new BaseWebViewComponent(this, 14, callback));
    }

    @Override
    public final void cancel() {
        ExecuteCall call;
        // The flag is set before the call is read, so an enqueue that builds the call afterwards
        // sees it and cancels that call too.
        this.canceled = true;
        synchronized (this) {
            call = this.cachedResponse;
        }
        // The call is canceled outside the lock; if none is built yet, only the flag records the
        // cancel.
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public final SuspendableBlock clone() {
        return new ServiceCall(this.serviceMethod, this.instance, this.args, this.responseConverter, this.callAdapter);
    }

    @Override
    public final synchronized Request2 request() {
        try {
            return ((ExecuteCall) getResponse()).request;
        } catch (IOException e) {
            throw new RuntimeException("Unable to create request.", e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
