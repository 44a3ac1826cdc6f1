/*
 * Decides where measurement data for a destination is uploaded and records how that choice was
 * reached. resolveUpload looks up the destination's container. When server-side tagging is on, it
 * checks rollout eligibility and the app's remote settings, and returns either a client-side or a
 * local direct upload to the configured server URL. In every other case it falls back to the
 * default endpoint built by buildServerUrl. A ResolutionRecord builder collects stage, source and
 * reason codes along the way and travels with the request, except when tagging is off.
 */
package BriveVo;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ServerSideTagResolver extends ServiceTask {
    /**
     * Returns true when destinationId equals, ignoring case, any trimmed entry of the
     * comma-separated flag; the flag "a.test, B.test" matches "b.test". A null or empty flag
     * excludes nothing.
     */
    public static final boolean isPreviewHostExcluded(String destinationId) {
        String isExcludedEnabled = (String) ServerFlags.PREVIEW_EXCLUDED_HOSTS.get(null);
        boolean isExcluded = TextUtils.isEmpty(isExcludedEnabled);
        if (isExcluded) {
            return false;
        }
        String[] excludedHosts = isExcludedEnabled.split(",");
        int N = excludedHosts.length;
        int i = 0;
        while (i < N) {
            String host = excludedHosts[i];
            host = host.trim();
            String previewHost = host;
            boolean isThisPackage = destinationId.equalsIgnoreCase(previewHost);
            if (isThisPackage) {
                return true;
            }
            i++;
        }
        return false;
    }

    public final ServerUploadRequest resolveUpload(String destinationId) {
        ConfigProvider config = (ConfigProvider) this.config;
        MeasurementService service = this.service;
        TagRegistry registry = service.registry;
        ConfigDatabase database = service.database;
        MeasurementService.checkNotNull(registry);
        ContainerConfig containerConfig = registry.findContainer(destinationId);
        EndpointType serverEndpoint = EndpointType.GOOGLE_ANALYTICS;
        ServerUploadRequest request = null;
        // A missing container, or one with server-side tagging off, skips all resolution and takes
        // the final return.
        if (containerConfig != null && containerConfig.isSgtmEnabled()) {
            ResolutionRecordBuilder analyticsRequestBuilder = ResolutionRecord.newBuilder();
            // Every direct write to builder.message below is preceded by ensureMutable; keep that
            // pairing when adding writes.
            analyticsRequestBuilder.ensureMutable();
            ((ResolutionRecord) analyticsRequestBuilder.message).setStage(2);
            // The container mode is mapped to a source code; a mapped value of zero is treated as
            // a null reference and fails.
            int source = BundleFactory.map(containerConfig.getMode());
            if (source == 0) {
                ScreenCaptureHelper.throwNullPointer("null reference");
            }
            analyticsRequestBuilder.setSource(source);
            String rolloutKey = containerConfig.getRolloutKey();
            MeasurementService.checkNotNull(database);
            SheetSettle entry = database.findSettle(destinationId);
            // Breaking out of this block, or finding no settle entry or current container, leads
            // to reason 3 and the default URL.
            eligibility:
            {
                if (entry != null) {
                    TagRegistry currentRegistry = service.registry;
                    MeasurementService.checkNotNull(currentRegistry);
                    ContainerConfig currentContainer = currentRegistry.findContainer(destinationId);
                    if (currentContainer != null) {
                        // Outside a full rollout, the destination must be allowed or fall inside the rollout percentage.
                        if (!entry.isActive() || entry.getSettings().getPercent() != 100) {
                            RemoteRules rules = config.rules;
                            ConfigProvider.ensureValid(rules);
                            // Example of the rollout test: percent 30 and a key whose hash gives
                            // remainder 42 is out, since 42 >= 30, unless the rules allow the
                            // destination. Math.abs keeps a negative remainder in 0..99.
                            if (!rules.isAllowed(destinationId, currentContainer.getPreviewHeader())
                                    && (TextUtils.isEmpty(rolloutKey)
                                            || Math.abs(rolloutKey.hashCode() % 100) >= entry.getSettings().getPercent())) {
                                break eligibility;
                            }
                        }
                        String appId = containerConfig.getAppId();
                        analyticsRequestBuilder.ensureMutable();
                        ((ResolutionRecord) analyticsRequestBuilder.message).setStage(2);
                        MeasurementService.checkNotNull(database);
                        SheetSettle appEntry = database.findSettle(containerConfig.getAppId());
                        // Leaving this block, by break or by falling through, reaches the request
                        // check below: a built request is returned, and otherwise the default URL
                        // is returned with the record's codes.
                        resolved:
                        {
                            // Settings are looked up by the container's app id, not by the
                            // destination id.
                            if (appEntry != null && appEntry.isActive()) {
                                Map headers = new HashMap();
                                // The preview header is forwarded to the server only when the
                                // container has one.
                                if (!TextUtils.isEmpty(containerConfig.getPreviewHeader())) {
                                    headers.put("x-gtm-server-preview", containerConfig.getPreviewHeader());
                                }
                                String serverUrl = appEntry.getSettings().getServerUrl();
                                int mode = BundleFactory.map(containerConfig.getMode());
                                // Mapped modes other than 0 and 2 set that source and go straight
                                // to the local direct path. For mode 0 or 2, an excluded preview
                                // host gets source 11, and otherwise a non-empty server URL yields
                                // a client-side upload.
                                if (mode != 0 && mode != 2) {
                                    analyticsRequestBuilder.setSource(mode);
                                } else if (isPreviewHostExcluded(containerConfig.getAppId())) {
                                    analyticsRequestBuilder.setSource(11);
                                } else {
                                    if (!TextUtils.isEmpty(serverUrl)) {
                                        AppLogger log = config.logger;
                                        ConfigProvider.ensureReady(log);
                                        log.errorLogger.log(appId, "[sgtm] Eligible for client side upload. appId");
                                        analyticsRequestBuilder.ensureMutable();
                                        ((ResolutionRecord) analyticsRequestBuilder.message).setStage(3);
                                        analyticsRequestBuilder.setSource(2);
                                        ResolutionRecord record = (ResolutionRecord) analyticsRequestBuilder.build();
                                        EndpointType clientEndpoint = EndpointType.SGTM_CLIENT;
                                        request = new ServerUploadRequest(serverUrl, headers, clientEndpoint, record);
                                        break resolved;
                                    }
                                    // Source 12 marks a missing URL for client-side upload; the
                                    // local path below then finds the same empty URL and records
                                    // reason 6.
                                    analyticsRequestBuilder.setSource(12);
                                }
                                appEntry.getSettings();
                                appEntry.getSettings();
                                AppLogger log2 = config.logger;
                                // Reached for the other modes and for excluded hosts: a server URL
                                // gives a local direct upload with stage 5 and reason 2, while an
                                // empty one gives reason 6 and no request.
                                if (!TextUtils.isEmpty(serverUrl)) {
                                    ConfigProvider.ensureReady(log2);
                                    log2.errorLogger.log(appId, "[sgtm] Eligible for local service direct upload. appId");
                                    analyticsRequestBuilder.ensureMutable();
                                    ((ResolutionRecord) analyticsRequestBuilder.message).setStage(5);
                                    analyticsRequestBuilder.ensureMutable();
                                    ((ResolutionRecord) analyticsRequestBuilder.message).setReason(2);
                                    ResolutionRecord record2 = (ResolutionRecord) analyticsRequestBuilder.build();
                                    EndpointType localEndpoint = EndpointType.SGTM;
                                    request = new ServerUploadRequest(serverUrl, headers, localEndpoint, record2);
                                } else {
                                    analyticsRequestBuilder.ensureMutable();
                                    ((ResolutionRecord) analyticsRequestBuilder.message).setReason(6);
                                    ConfigProvider.ensureReady(log2);
                                    log2.errorLogger.log(containerConfig.getAppId(), "[sgtm] Local service, missing sgtm_server_url");
                                }
                            } else {
                                // No active settings entry for the app: reason 4 is recorded and
                                // the default URL follows.
                                AppLogger log3 = config.logger;
                                ConfigProvider.ensureReady(log3);
                                log3.errorLogger.log(appId, "[sgtm] Missing sgtm_setting in remote config. appId");
                                analyticsRequestBuilder.ensureMutable();
                                ((ResolutionRecord) analyticsRequestBuilder.message).setReason(4);
                            }
                        }
                        if (request != null) {
                            return request;
                        }
                        // This fallback still carries the record, so the reasons for not using the
                        // server travel with the request.
                        String fallbackUrl = buildServerUrl(destinationId);
                        Map emptyHeaders = Collections.EMPTY_MAP;
                        return new ServerUploadRequest(fallbackUrl, emptyHeaders, serverEndpoint,
                                (ResolutionRecord) analyticsRequestBuilder.build());
                    }
                }
            }
            analyticsRequestBuilder.ensureMutable();
            ((ResolutionRecord) analyticsRequestBuilder.message).setReason(3);
            String ineligibleUrl = buildServerUrl(destinationId);
            Map ineligibleHeaders = Collections.EMPTY_MAP;
            return new ServerUploadRequest(ineligibleUrl, ineligibleHeaders, serverEndpoint,
                    (ResolutionRecord) analyticsRequestBuilder.build());
        }
        // With tagging off or no container, the default URL is returned with a null record.
        String opt7 = buildServerUrl(destinationId);
        Map opt8 = Collections.EMPTY_MAP;
        return new ServerUploadRequest(opt7, opt8, serverEndpoint, null);
    }

    /**
     * Builds the upload URL from the default-server flag, adding the destination's subdomain when
     * the database has one for it.
     */
    public final String buildServerUrl(String destinationId) {
        ConfigDatabase database = this.service.database;
        MeasurementService.checkNotNull(database);
        String destinationIdPart = database.getServerSubdomain(destinationId);
        if (!TextUtils.isEmpty(destinationIdPart)) {
            // Prefix the default server's authority with the destination's subdomain.
            Uri defaultUri = Uri.parse((String) ServerFlags.DEFAULT_SERVER_URL.get(null));
            Uri.Builder builder = defaultUri.buildUpon();
            String authority = defaultUri.getAuthority();
            int length = String.valueOf(destinationIdPart).length();
            int length1 = String.valueOf(authority).length();
            // With subdomain "abc" and a default authority X, the authority becomes "abc.X" while
            // scheme and path stay the same; the two lengths only size the StringBuilder.
            builder.authority(new StringBuilder(length + 1 + length1).append(destinationIdPart).append(".")
                    .append(authority).toString());
            return builder.build().toString();
        }
        return (String) ServerFlags.DEFAULT_SERVER_URL.get(null);
    }

    public ServerSideTagResolver(MeasurementService service) {
        super(service);
    }
}
