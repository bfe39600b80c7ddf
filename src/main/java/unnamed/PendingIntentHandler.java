/*
 * Converts between Android credential-provider framework objects and the app's own request and
 * response types. Incoming intents or bundles are read under framework extra keys and turned into
 * BeginRequest, CreateCredentialResult or ItemListHolder, each paired with the caller's package,
 * signing info and origin. Outgoing responses are built as slices with platform builders, or
 * written back into an intent as results or exceptions. The remaining methods are thin wrappers
 * over accessibility and text-layout platform calls. No state is held, and every method is static.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.slice.Slice;
import android.app.slice.SliceSpec;
import android.content.Intent;
import android.content.pm.SigningInfo;
import android.credentials.CreateCredentialException;
import android.credentials.CreateCredentialResponse;
import android.credentials.Credential;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialResponse;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.service.credentials.Action;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.BeginGetCredentialRequest;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.CallingAppInfo;
import android.service.credentials.CreateCredentialRequest;
import android.service.credentials.CreateEntry;
import android.service.credentials.CredentialEntry;
import android.service.credentials.GetCredentialRequest;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public abstract class PendingIntentHandler {
    /**
     * Returns null when the intent has no BeginGetCredentialRequest extra; otherwise the result
     * matches toProviderRequest on that request.
     */
    public static final BeginRequest getBeginRequestFromIntent(Intent intent) {
        BeginGetCredentialRequest beginGetCredentialRequest = (BeginGetCredentialRequest) intent
                .getParcelableExtra("android.service.credentials.extra.BEGIN_GET_CREDENTIAL_REQUEST", BeginGetCredentialRequest.class);
        return beginGetCredentialRequest != null ? toProviderRequest(beginGetCredentialRequest) : null;
    }

    /**
     * The result key wins, so an intent carrying both a result and an error code yields a success.
     * A missing error message leaves it null. Returns null when there are no extras or neither key
     * is present.
     */
    public static final BiometricResult parseBiometricResult(Intent intent, String resultKey,
                                                             String errorCodeKey, String errorMessageKey) {
        if (intent.getExtras() != null) {
            if (intent.getExtras().containsKey(resultKey)) {
                int result = intent.getExtras().getInt(resultKey);
                return new BiometricResult(new BiometricSuccess(result), null);
            }
            if (intent.getExtras().containsKey(errorCodeKey)) {
                int errorCode = intent.getExtras().getInt(errorCodeKey);
                Bundle extras = intent.getExtras();
                CharSequence errorMessage =
                        extras != null ? extras.getCharSequence(errorMessageKey) : null;
                return new BiometricResult(null, new BiometricError(errorCode, errorMessage));
            }
        }
        return null;
    }

    /**
     * Handles the unprefixed BIOMETRIC_AUTH_* keys and delegates only when a result or error code
     * key is present, so an intent holding just BIOMETRIC_AUTH_ERROR_MESSAGE returns null.
     */
    public static final BiometricResult parseBiometricIntent(Intent intent) {
        if (intent.getExtras() != null && (intent.getExtras().containsKey("BIOMETRIC_AUTH_RESULT") || intent.getExtras().containsKey("BIOMETRIC_AUTH_ERROR_CODE"))) {
            return parseBiometricResult(intent, "BIOMETRIC_AUTH_RESULT", "BIOMETRIC_AUTH_ERROR_CODE", "BIOMETRIC_AUTH_ERROR_MESSAGE");
        }
        return null;
    }

    /**
     * Returns null when the create request extra is missing, logging that case. It also returns
     * null when reading the type, data or calling-app info throws IllegalArgumentException.
     */
    public static final CreateCredentialResult getCreateRequest(Intent intent) {
        CreateCredentialRequest createCredentialRequest = (CreateCredentialRequest)intent.
                getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_REQUEST", CreateCredentialRequest.class);
        if (createCredentialRequest == null) {
            Log.i("PendingIntentHandler", "Request not found in pendingIntent");
            return null;
        }
        // Prefixed keys are checked first; the unprefixed ones are tried only when those give
        // null.
        if (parseBiometricResult(intent, "androidx.credentials.provider.BIOMETRIC_AUTH_RESULT",
                "androidx.credentials.provider.BIOMETRIC_AUTH_ERROR_CODE",
                "androidx.credentials.provider.BIOMETRIC_AUTH_ERROR_MESSAGE") == null) {
            parseBiometricIntent(intent);
        }
        try {
            String type = createCredentialRequest.getType();
            Bundle data = createCredentialRequest.getData();
            Bundle credentialData = createCredentialRequest.getData();
            createCredentialRequest.getCallingAppInfo().getOrigin();
            RequestInfo fromRequestData = Support.fromRequestData(type, data, credentialData);
            String packageName = createCredentialRequest.getCallingAppInfo().getPackageName();
            SigningInfo signingInfo = createCredentialRequest.getCallingAppInfo().getSigningInfo();
            CallingAppInfoData callingAppInfoData = new CallingAppInfoData(packageName, signingInfo, createCredentialRequest.getCallingAppInfo().getOrigin());
            intent.getExtras();
            return new CreateCredentialResult(fromRequestData, callingAppInfoData);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Returns null only when the get request extra is missing. Unlike getCreateRequest, nothing
     * here sits inside a try, so an exception from mapping the options reaches the caller.
     */
    public static final ItemListHolder getGetRequest(Intent intent) {
        GetCredentialRequest request =
                (GetCredentialRequest) intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_REQUEST", GetCredentialRequest.class);
        if (request == null) {
            Log.i("PendingIntentHandler", "Get request from framework is null");
            return null;
        }
        if (parseBiometricResult(intent, "androidx.credentials.provider.BIOMETRIC_AUTH_RESULT",
                "androidx.credentials.provider.BIOMETRIC_AUTH_ERROR_CODE",
                "androidx.credentials.provider.BIOMETRIC_AUTH_ERROR_MESSAGE") == null) {
            parseBiometricIntent(intent);
        }
        Stream stream = request.getCredentialOptions().stream();
        // Options are mapped in stream order, so the list keeps the request's option order.
        List providerRequests =
                (List) stream.map(new MappingFunction(new OptionMapper(), (byte) 0)).collect(Collectors.toList());
        String packageName = request.getCallingAppInfo().getPackageName();
        SigningInfo signingInfo = request.getCallingAppInfo().getSigningInfo();
        CallingAppInfoData callingAppInfoData = new CallingAppInfoData(packageName, signingInfo,
                request.getCallingAppInfo().getOrigin());
        intent.getExtras();
        return new ItemListHolder(providerRequests, callingAppInfoData);
    }

    /**
     * Options are converted in request order through Util.toCredentialOption. Calling-app info is
     * optional, and a request without it gives a BeginRequest with null caller data.
     */
    public static final BeginRequest toProviderRequest(BeginGetCredentialRequest request) {
        List providerRequests = new ArrayList();
        for (BeginGetCredentialOption option : request.getBeginGetCredentialOptions()) {
            String id = option.getId();
            String type = option.getType();
            Bundle candidateQueryData = option.getCandidateQueryData();
            providerRequests.add(Util.toCredentialOption(candidateQueryData, id, type));
        }
        CallingAppInfo callingAppInfo = request.getCallingAppInfo();
        CallingAppInfoData callingAppInfoData = callingAppInfo != null ? new CallingAppInfoData(callingAppInfo
                        .getPackageName(),
                callingAppInfo.getSigningInfo(), callingAppInfo.getOrigin()) :
                null;

        return new BeginRequest(providerRequests, callingAppInfoData);
    }

    /**
     * Same conversion as getBeginRequestFromIntent, but reads a Bundle under an androidx key;
     * returns null when that key holds no request.
     */
    public static final BeginRequest parseBeginGetRequest(Bundle bundle) {
        BeginGetCredentialRequest request =
                (BeginGetCredentialRequest) bundle.getParcelable("androidx.credentials.provider.BeginGetCredentialRequest", BeginGetCredentialRequest.class);
        if (request != null) {
            return toProviderRequest(request);
        }
        return null;
    }

    /**
     * Adds one CreateEntry per element of request.entries, in list order, each wrapping the slice
     * built from that element.
     */
    public static final BeginCreateCredentialResponse buildCreateResponse(CreateRequestData request) {
        BeginCreateCredentialResponse.Builder builder =
                new BeginCreateCredentialResponse.Builder();
        for (CreateEntryData it : (List<CreateEntryData>) request.entries) {
            Slice slice = CreateEntrySlices.fromCreateEntryData(it).build();
            builder.addCreateEntry((new CreateEntry(slice)));
        }
        return builder.build();
    }

    /**
     * Only BasicEntry and ExtendedEntry become slices, each under a SliceSpec named after the
     * entry's type. Credential entries of any other class are dropped without error.
     */
    public static final BeginGetCredentialResponse buildGetResponse(ListTriple response) {
        BeginGetCredentialResponse.Builder builder =
                new BeginGetCredentialResponse.Builder();
        Iterator entryIterator = response.credentialEntries.iterator();
        while (entryIterator.hasNext()) {
            CredentialEntryBase it = (CredentialEntryBase) entryIterator.next();
            Slice sliceEntry = null;
            if (it instanceof BasicEntry) {
                BasicEntry entry = (BasicEntry) it;
                Slice.Builder sliceBuilder = new Slice.Builder(Uri.EMPTY, new SliceSpec(entry.type, 1));
                TextFormatter.fillBasicEntry(entry, sliceBuilder);
                sliceEntry = sliceBuilder.build();
            } else if (it instanceof ExtendedEntry) {
                ExtendedEntry entry = (ExtendedEntry) it;
                Slice.Builder sliceBuilder = new Slice.Builder(Uri.EMPTY, new SliceSpec(entry.type, 1));
                EntrySlices.fillExtendedEntry(entry, sliceBuilder);
                sliceEntry = sliceBuilder.build();
            }
            if (sliceEntry != null) {
                String optionId = it.option.id;
                String type = it.type;
                // The option sent back keeps the entry's option id and type, but carries
                // Bundle.EMPTY in place of its candidate query data.
                Bundle candidateQueryData = Bundle.EMPTY;
                builder.addCredentialEntry(new CredentialEntry(new BeginGetCredentialOption(
                        optionId, type, candidateQueryData), sliceEntry));
            }
        }
        Iterator actionIterator = response.actions.iterator();
        if (actionIterator.hasNext()) {
            if (actionIterator.next() == null) {
                SqlDatabase.markUnreachable();
                throw null;
            }
            ErrorReporter.report();
            return null;
        }
        for (AuthenticationEntry p1 : (List<AuthenticationEntry>) response.authenticationActions) {
            SqlDatabase.markUnreachable();
            PendingIntent pendingIntent = p1.pendingIntent;
            // Each authentication action becomes a slice holding its pending intent, with a child
            // slice marked by the pending-intent hint, plus a fixed title text under the title
            // hint.
            Slice.Builder builder1 = new Slice.Builder(Uri.EMPTY, new SliceSpec("AuthenticationAction", 0));
            builder1.addAction(pendingIntent, new Slice.Builder(builder1).addHints(Collections.singletonList("androidx.credentials.provider.authenticationAction.SLICE_HINT_PENDING_INTENT")).build(), null)
                    .addText("Unlock Nimbra", null, Util.listOf("androidx.credentials.provider.authenticationAction" +
                            ".SLICE_HINT_TITLE"));
            Slice slice = builder1.build();
            builder.addAuthenticationAction(new Action(slice));
        }
        return builder.build();
    }

    /**
     * This method and the ones after it up to setNodeDataSensitive each forward to one platform
     * accessibility call with no extra logic.
     */
    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    /**
     * Writes into the caller's rect rather than returning a new one.
     */
    public static void getBoundsInWindow(AccessibilityNodeInfo info, Rect rect) {
        info.getBoundsInWindow(rect);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo info) {
        return info.getContainerTitle();
    }

    // Granularity 1 selects whole words, anything else selects grapheme clusters.
    public static int[] getRangeForRect(TextLayoutHolder layoutHolder, RectF area, int granularity, RectPredicate inclusion) {
        // Both finders read the text held by the layout, so the returned range indexes into that
        // text.
        SegmentFinder finder;
        if (granularity == 1) {
            CharSequence text = layoutHolder.layout.getText();
            WordBreaker wordBreaker = layoutHolder.getWordBreaker();
            // The word finder uses the holder's WordBreaker; the grapheme finder below uses its
            // TextPaint instead.
            WordSegments segments = new WordSegments(text, wordBreaker, (byte) 10);
            finder = new WordSegmentFinder(segments);
        } else {
            CharSequence text = layoutHolder.layout.getText();
            TextPaint paint = layoutHolder.paint;
            finder = new GraphemeClusterSegmentFinder(text, paint);
        }
        // The predicate's result is cast to Boolean and unboxed, so it must return a non-null
        // Boolean.
        return layoutHolder.layout.getRangeForRect(area, finder,
                (segmentBounds, searchArea) -> (Boolean) inclusion.invoke(segmentBounds, searchArea));
    }

    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo info) {
        return info.isAccessibilityDataSensitive();
    }

    public static boolean isRequestFromAccessibilityTool(AccessibilityManager manager) {
        return manager.isRequestFromAccessibilityTool();
    }

    /**
     * Marks only the event; a node's flag is set separately through setNodeDataSensitive.
     */
    public static void setEventDataSensitive(AccessibilityEvent event, boolean sensitive) {
        event.setAccessibilityDataSensitive(sensitive);
    }

    public static void setNodeDataSensitive(AccessibilityNodeInfo info, boolean sensitive) {
        info.setAccessibilityDataSensitive(sensitive);
    }

    /**
     * This setter and the three after it each put a result or an exception into the intent under
     * the framework's extra key for create or get. Each call replaces any earlier value under that
     * key.
     */
    public static void setCreateCredentialException(Intent intent, CreateCredentialError error) {
        intent.putExtra("android.service.credentials.extra.CREATE_CREDENTIAL_EXCEPTION",
                new CreateCredentialException(error.getType(), error.getMessage()));
    }

    public static void setCreateCredentialResponse(Intent intent, CreateResponseData response) {
        intent.putExtra("android.service.credentials.extra.CREATE_CREDENTIAL_RESPONSE",
                new CreateCredentialResponse((Bundle) response.data));
    }

    public static void setGetCredentialException(Intent intent, GetCredentialError error) {
        intent.putExtra("android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION",
                new GetCredentialException(error.type, error.getMessage()));
    }

    /**
     * The credential's type and data bundle are wrapped into a platform Credential inside the
     * GetCredentialResponse.
     */
    public static void setGetCredentialResponse(Intent intent, GetResponseData response) {
        CredentialData credential = (CredentialData) response.credential;
        intent.putExtra("android.service.credentials.extra.GET_CREDENTIAL_RESPONSE",
                new GetCredentialResponse(new Credential(credential.type, (Bundle) credential.data)));
    }
}
