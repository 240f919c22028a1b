/*
 * Creates a logger bound to a context and a log source, fixing the package name, version code,
 * clock and sampler when it is constructed. Each LogEventBuilder copies the logger's event code,
 * source name, account and QoS tier, and stamps the event with clock readings. On log() it wraps
 * these into a packaged event and looks up sampling rules for the log source, either one rule
 * string or a list of rules. The event goes to the API client only when sampling passes; otherwise
 * a pending result is completed with a status and nothing is sent.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nullable;

/**
 * Builds Clearcut log events and hands those that pass the sampling rules to the logging API
 * client.
 */
public final class ClearcutLogger {
  
  /**
   * The key, the builder and the API object below together register the mi3 client type under the
   * name ClearcutLogger.API.
   */
  public static final Api.ClientKey<mi3> CLIENT_KEY = new Api.ClientKey<>();
  
  public static final Api.ClientBuilder<mi3, Object> API_ADAPTER = new pv();
  
  @Deprecated
  public static final Api<Object> API = new Api<>("ClearcutLogger.API", API_ADAPTER, CLIENT_KEY);

  public static final vu3[] EMPTY_ENTRIES = new vu3[0];

  public final Context context;
  public final int versionCode;
  public String logSourceName;
  public int eventCode = -1;
  public String accountName;
  public final String packageName;
  public final boolean isAnonymous;
  public final qv logger;
  public final m10 clock;
  public Config config;
  public ai3 qosTier;
  public final Sampler sampler;

  /**
   * Creates an instance of this logger that is associated with a log source. The account argument
   * is not used.
   */
  public ClearcutLogger(Context context, String logSource, @Nullable String account) {
    // The logger, clock and sampler are created here rather than passed in, so every instance uses
    // the same implementations.
    qv logger = new bg3(context);
    m10 clock = o10.a;
    Sampler sampler = new ri3(context);
    this.context = context;
    this.packageName = context.getPackageName();
    int packageVersionCode;
    // The package looked up is the context's own package; if the lookup still fails, it is logged
    // at wtf level and the version code becomes 0.
    try {
      packageVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      Log.wtf("ClearcutLogger", "This can't happen.", e);
      packageVersionCode = 0;
    }
    this.versionCode = packageVersionCode;
    this.eventCode = -1;
    this.logSourceName = logSource;
    // The account argument is ignored, so each builder starts with a null account name.
    this.accountName = null;
    this.isAnonymous = false;
    this.logger = logger;
    this.clock = clock;
    this.config = new Config();
    this.qosTier = ai3.DEFAULT;
    this.sampler = sampler;
  }

  /** Settings which customize how events will be logged. */
  public static final class Config {
  }

  /**
   * Class used to populate Clearcut payloads and issue log requests.
   *
   * <p>To send an event using this class, call methods to populate fields in this builder (as
   * necessary), then call {@link #log()} to send the event.
   */
  public class LogEventBuilder {
    /** This event's Clearcut payload. */
    public final LogEvent logEvent;

    /**
     * Passed as the last argument of the packaged event; every builder starts with it set to true.
     */
    public boolean uploadAllowed;

    public String sourceExtension;

    /** Used to prevent reuse of this instance. */
    public boolean isBuilt;
    /**
     * Per-event copies of the logger's settings, taken at construction, so later changes to the
     * logger do not affect a builder that already exists.
     */
    public int eventCode;
    public String logSourceName;
    public String accountName;
    public ai3 qosTier;

    /** Constructs a log event from an optional byte array. */
    public LogEventBuilder(byte[] data, pv ignored) {
      this.eventCode = ClearcutLogger.this.eventCode;
      this.logSourceName = ClearcutLogger.this.logSourceName;
      this.accountName = ClearcutLogger.this.accountName;
      this.sourceExtension = null;
      this.qosTier = ClearcutLogger.this.qosTier;
      this.uploadAllowed = true;
      this.logEvent = new LogEvent();
      this.isBuilt = false;

      this.accountName = ClearcutLogger.this.accountName;
      this.sourceExtension = null;

      this.logEvent.b_7 = nc3.a(ClearcutLogger.this.context);
      // Both time fields come from the logger's clock, and the time-zone offset is computed for
      // eventTimeMs; for example, an offset of 3600000 ms is stored as 3600.
      this.logEvent.eventTimeMs = clock.b();
      this.logEvent.b = clock.c();
      // Time zone offset in seconds.
      logEvent.timezoneOffsetSeconds = TimeZone.getDefault().getOffset(logEvent.eventTimeMs) / 1000;

      // With null data the payload field keeps its default value from LogEvent.
      if (data != null) {
        this.logEvent.payload = data;
      }
    }

    /**
     * Logs the event if the sampling rules for its log source allow it.
     *
     * @throws IllegalStateException if this instance has been previously used to log a message.
     */
    public void log() {
      // The flag is set before any other work, so a log() call that throws part-way still cannot
      // be retried on the same builder.
      if (isBuilt) {
        throw new IllegalStateException("do not reuse LogEventBuilder");
      }
      isBuilt = true;

      ti3 clientInfo =
          new ti3(
              ClearcutLogger.this.packageName,
              ClearcutLogger.this.versionCode,
              eventCode,
              logSourceName,
              accountName,
              sourceExtension,
              ClearcutLogger.this.isAnonymous,
              qosTier);

      tv packagedEvent =
          new tv(
              clientInfo,
              logEvent,
              null,
              null,
              null,
              this.uploadAllowed);

      // Apply the sampling rules configured for this log source.
      ri3 rules = (ri3) ClearcutLogger.this.sampler;
      ti3 sentClientInfo = packagedEvent.a;
      String logSourceKey = sentClientInfo.d;
      int logSourceId = sentClientInfo.b;
      LogEvent sentEvent = packagedEvent.a_3;
      // This event code is read from the payload event, not from the builder's eventCode field,
      // and defaults to 0 when there is no event.
      int sentEventCode = sentEvent != null ? sentEvent.eventCode : 0;
      // This flag picks the path: false reads one rule string for the source, true reads a list of
      // rules.
      boolean useRuleList = ri3.a_8.a().booleanValue();
      // When the d field is null or empty, the b field is used as decimal text if it is
      // non-negative (42 becomes "42"); otherwise there is no key and the event is logged without
      // sampling.
      if (logSourceKey == null || logSourceKey.isEmpty()) {
        logSourceKey = logSourceId >= 0 ? String.valueOf(logSourceId) : null;
      }
      boolean shouldLog = true;
      if (logSourceKey != null) {
        if (!useRuleList) {
          String rule = null;
          Context samplerContext = rules.a_9;
          // A rule string is read only when ri3.c accepts the sampler context; the flag object for
          // each key is stored in a_5 and reused on later calls.
          if (samplerContext != null && ri3.c(samplerContext)) {
            rc3 ruleFlag = ri3.a_5.get(logSourceKey);
            if (ruleFlag == null) {
              ruleFlag = rc3.g(ri3.b, logSourceKey);
              ri3.a_5.put(logSourceKey, ruleFlag);
            }
            rule = (String) ruleFlag.a();
          }
          ei3.b parsedRule = null;
          if (rule != null) {
            // Rule format: an optional name and ',', then two non-negative numbers split by '/'.
            int commaIndex = rule.indexOf(',');
            String ruleName;
            int countsStart;
            if (commaIndex >= 0) {
              ruleName = rule.substring(0, commaIndex);
              countsStart = commaIndex + 1;
            } else {
              ruleName = "";
              countsStart = 0;
            }
            // For "name,1/10" the name is "name", the numerator 1 and the denominator 10; for
            // "1/10" the name is empty. A slashIndex of 0 or less rejects a rule with no '/' or
            // one that begins with '/'.
            int slashIndex = rule.indexOf('/', countsStart);
            if (slashIndex <= 0) {
              Log.e("LogSamplerImpl", "Failed to parse the rule: " + rule);
            } else {
              long numerator = -1L;
              long denominator = -1L;
              boolean numbersParsed = true;
              try {
                numerator = Long.parseLong(rule.substring(countsStart, slashIndex));
                denominator = Long.parseLong(rule.substring(slashIndex + 1));
              } catch (NumberFormatException e) {
                Log.e("LogSamplerImpl", "parseLong() failed while parsing: " + rule, e);
                numbersParsed = false;
              }
              // A parse failure or a negative number leaves parsedRule null, and the event is then
              // logged.
              if (numbersParsed) {
                if (numerator >= 0L && denominator >= 0L) {
                  // Builds the rule message from the name and both numbers, setting presence bits
                  // 4 and 8 next to the two values.
                  me3.a ruleBuilder = (me3.a) ei3.b.zzbiv.g(5, null, null);
                  ruleBuilder.i();
                  ei3.b.k((ei3.b) ruleBuilder.b_6, ruleName);
                  ruleBuilder.i();
                  ei3.b ruleDraft = (ei3.b) ruleBuilder.b_6;
                  ruleDraft.zzbb |= 4;
                  ruleDraft.zzbit = numerator;
                  ruleBuilder.i();
                  ruleDraft = (ei3.b) ruleBuilder.b_6;
                  ruleDraft.zzbb |= 8;
                  ruleDraft.zzbiu = denominator;
                  me3 message = (me3) ruleBuilder.j();
                  // State 1 counts as initialized and 0 as not; any other state runs a full check
                  // whose result is passed back through g(2, ...). A message that is not
                  // initialized throws.
                  byte initState = (Byte) message.g(1, null, null);
                  boolean initialized = false;
                  if (initState == 1) {
                    initialized = true;
                  } else if (initState != 0) {
                    initialized = cg3.a.b(message).f(message);
                    message.g(2, initialized ? message : null, null);
                  }
                  if (!initialized) {
                    throw new UninitializedMessageException();
                  }
                  parsedRule = (ei3.b) message;
                } else {
                  Log.e("LogSamplerImpl",
                      "negative values not supported: " + numerator + "/" + denominator);
                }
              }
            }
          }
          // ri3.b decides using the two numbers and a value that ri3.a derives from the rule name
          // and ri3.d of the sampler context.
          if (parsedRule != null) {
            shouldLog = ri3.b(ri3.a(parsedRule.zzbis, ri3.d(rules.a_9)),
                parsedRule.zzbit, parsedRule.zzbiu);
          }
        } else {
          List ruleList;
          // Without a context no rules apply, and the event is logged.
          if (rules.a_9 == null) {
            ruleList = Collections.emptyList();
          } else {
            // putIfAbsent keeps the first flag stored for a key, so concurrent callers share one
            // instance and a caller that loses discards its own.
            rc3 ruleFlag = ri3.a_4.get(logSourceKey);
            if (ruleFlag == null) {
              rc3 createdFlag = new yc3(ri3.a_3, logSourceKey, ei3.zzbir, si3.a);
              ruleFlag = ri3.a_4.putIfAbsent(logSourceKey, createdFlag);
              if (ruleFlag == null) {
                ruleFlag = createdFlag;
              }
            }
            ruleList = ((ei3) ruleFlag.a()).zzbiq;
          }
          // A rule with bit 1 set and a nonzero zzya applies only to events with that event code.
          // Every rule that applies must pass, and the first failing rule drops the event.
          for (ei3.b listedRule : (List<ei3.b>) ruleList) {
            if ((listedRule.zzbb & 1) == 1) {
              int ruleEventCode = listedRule.zzya;
              if (ruleEventCode != 0 && ruleEventCode != sentEventCode) {
                continue;
              }
            }
            if (!ri3.b(ri3.a(listedRule.zzbis, ri3.d(rules.a_9)),
                listedRule.zzbit, listedRule.zzbiu)) {
              shouldLog = false;
              break;
            }
          }
        }
      }

      // A passing event is handed to the API client with code 2, wrapped in an ii3 together with
      // the client's a_7.
      if (shouldLog) {
        kw apiClient = (bg3)ClearcutLogger.this.logger;
        apiClient.c(2, new ii3(packagedEvent, apiClient.a_7));
      } else {
        // A dropped event still gets a pending result, completed with Status.a.
        Status status = Status.a;
        Preconditions.checkNotNull(status, "Result must not be null");
        bx pendingResult = new bx(null);
        pendingResult.e(status);
      }
    }
  }

  /** The sampling policy applied before events are sent. */
  public interface Sampler {
  }

  /** Supplies the bytes of an event payload. */
  public static interface ByteSupplier {
    byte[] toBytes();
  }
}
