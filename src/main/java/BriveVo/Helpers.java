/*
 * Static helpers of several kinds: small switch tables that turn 1-based codes into sizes, labels
 * or flags, Android view-visibility conversions, string and hash combiners, resource closing, and
 * number parsing for a Gson JsonReader. No state is shared; each method works only on its
 * arguments. The code tables end in throw null, so an unknown code raises NullPointerException
 * rather than returning a default.
 */
package BriveVo;
import com.google.gson.stream.JsonReader;

import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class Helpers {

    /**
     * Codes 1 to 5 map to powers of 1024, largest first; for example 3 gives 1024 × 1024 =
     * 1,048,576 bytes. The long literal keeps 1024^4 from overflowing int.
     */
    public static long unitSizeBytes(int unit) {
        switch (unit) {
            case 1:
                return 1024L * 1024 * 1024 * 1024;
            case 2:
                return 1024L * 1024 * 1024;
            case 3:
                return 1024L * 1024;
            case 4:
                return 1024;
            case 5:
                return 1;
            default:
                throw null;
        }
    }

    /**
     * Acts on the ordinal returned by StringUtils.ordinal: 0 detaches the view from its parent if
     * it has one, 1, 2 and 3 set VISIBLE, GONE and INVISIBLE, and any other ordinal leaves the
     * view untouched.
     */
    public static final void applyVisibility(View view, int visibility) {
        switch (StringUtils.ordinal(visibility)) {
            case 0:
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                        view.toString();
                        parent.toString();
                    }
                    parent.removeView(view);
                }
                return;
            case 1:
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    Objects.toString(view);
                }
                view.setVisibility(View.VISIBLE);
                return;
            case 2:
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    Objects.toString(view);
                }
                view.setVisibility(View.GONE);
                return;
            case 3:
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    Objects.toString(view);
                }
                view.setVisibility(View.INVISIBLE);
                return;
        }
    }

    /**
     * Codes are 2 for VISIBLE, 3 for GONE and 4 for INVISIBLE; any other value goes to
     * failIllegalArgument with a message such as "Unknown visibility 7", and 0 is returned only if
     * that call comes back.
     */
    public static int visibilityToCode(int n) {
        if (n == View.VISIBLE) {
            return 2;
        } else if (n == View.GONE) {
            return 3;
        } else if (n == View.INVISIBLE) {
            return 4;
        } else {
            MultiTypeHandler.failIllegalArgument(concatInt(n, "Unknown visibility "));
            return 0;
        }
    }

    /**
     * A view that is VISIBLE but fully transparent reports 4, the same code as INVISIBLE.
     */
    public static int visibilityStateOf(View view) {
        return view.getAlpha() == 0.0f && view.getVisibility() == View.VISIBLE ?
                4 : visibilityToCode(view.getVisibility());
    }

    public static String moonPhaseName(final int phaseIndex) {
        String[] phases = {"新月", "眉月", "上弦月", "盈凸月", "滿月", "虧凸月", "下弦月", "殘月"};
        // phaseIndex is 1-based over the eight names: 1 gives the first, 8 the last, and 0 or 9
        // throws NullPointerException.
        if (phaseIndex < 1 || phaseIndex > phases.length) {
            throw null;
        }
        return phases[phaseIndex - 1];
    }

    /**
     * As with the other name tables here, only the listed codes are valid and anything else throws
     * NullPointerException.
     */
    public static String navigationName(int phase) {
        switch (phase) {
            case 1:
                return "open";
            case 2:
                return "foreground";
            case 3:
                return "push";
            default:
                throw null;
        }
    }

    public static String policyName(int policy) {
        switch (policy) {
            case 1:
                return "NO_OFF";
            case 2:
                return "NO_SAMPLE";
            case 3:
                return "NO_URL";
            case 4:
                return "DEFER";
            case 5:
                return "NO_WAIT";
            case 6:
                return "NO_PLANNED";
            case 7:
                return "NO_INTERVAL";
            case 8:
                return "NOW";
            default:
                throw null;
        }
    }

    /**
     * Codes 4 and 5 report true, 1 to 3 false; other codes throw NullPointerException.
     */
    public static boolean isOpaqueMode(int intentLaunchMode) {
        switch (intentLaunchMode) {
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                return true;
            case 5:
                return true;
            default:
                throw null;
        }
    }

    /**
     * Sum of the text's length and both ints, e.g. (2, 3, "abc") gives 8; a null text throws
     * NullPointerException.
     */
    public static int combineLength(int a, int b, String text) {
        return text.length() + a + b;
    }

    /**
     * The parameter is typed AutoCloseable, so any non-null argument takes the first branch and is
     * closed directly; a null argument matches no instanceof test and ends in
     * IllegalArgumentException.
     */
    public static void closeResource(AutoCloseable autoCloseable) throws Exception {
        if (autoCloseable instanceof AutoCloseable) {
            autoCloseable.close();
        } else if (autoCloseable instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) autoCloseable;
            // The shared common pool is never shut down. Other executors are shut down and awaited
            // in one-day waits until terminated; the first interrupt escalates to shutdownNow,
            // waiting goes on, and the interrupt flag is set again at the end so callers still see
            // it.
            if (executorService != ForkJoinPool.commonPool()) {
                boolean terminated = executorService.isTerminated();
                if (!terminated) {
                    executorService.shutdown();
                    boolean interrupted = false;
                    do {
                        try {
                            terminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                interrupted = true;
                                executorService.shutdownNow();
                            }
                        }
                    } while (!terminated);
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else if (autoCloseable instanceof TypedArray) {
            ((TypedArray) autoCloseable).recycle();
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Adds value to the long's hash and multiplies by n in int arithmetic, so overflow wraps; e.g.
     * (1, 31, 5L) gives (5 + 1) × 31 = 186.
     */
    public static int hashLong(final int value, int n, final long n2) {
        return (Long.hashCode(n2) + value) * n;
    }

    public static String sourceName(int source) {
        switch (source) {
            case 1:
                return "NETWORK";
            case 2:
                return "CACHE";
            case 3:
                return "BUILTIN";
            default:
                throw null;
        }
    }


    public static StringBuilder concatToBuilder(String buffer, final String s) {
        return new StringBuilder(buffer)
                .append(s);
    }

    public static String appendAll(final StringBuilder stringBuilder, final String str, final int value, final String s2, final int value2) {
        return stringBuilder
                .append(str)
                .append(value)
                .append(s2)
                .append(value2).toString();
    }

    /**
     * The prefix comes second: concatInt(7, "id=") returns "id=7".
     */
    public static String concatInt(int value, String str) {
        return new StringBuilder(str).append(value).toString();
    }

    public static String requirementName(int requirement) {
        switch (requirement) {
            case 1:
                return "REQUIRED";
            case 2:
                return "RECOMMENDED";
            case 3:
                return "OPTIONAL";
            default:
                throw null;
        }
    }

    /**
     * Touching element i makes a bad index or null element fail here; otherwise a fresh
     * ClassCastException is returned, not thrown.
     */
    public static ClassCastException castError(int i, ArrayList list) {
        list.get(i).getClass();
        return new ClassCastException();
    }

    public static String appendFour(final StringBuilder stringBuilder, final String str, final String s2, final String s3, final String s4) {
        return stringBuilder
                .append(str)
                .append(s2)
                .append(s3)
                .append(s4).toString();
    }

    public static int combineFour(int a, int b, int c, int d) {
        return ProtoWriter.computeVarint32Size(a) + b + c + d;
    }

    /**
     * Both TableInfo arguments are appended in their string form, giving str, first table, s2,
     * second table.
     */
    public static String concatFour(String str, androidx.room.util.TableInfo barSequence, final String s2, androidx.room.util.TableInfo barSequence2) {
        return new StringBuilder(str)
                .append(barSequence)
                .append(s2)
                .append(barSequence2)
                .toString();
    }

    public static String concatLong(final String str, final long value) {
        return new StringBuilder(str).append(value).toString();
    }

    /**
     * Finite values are returned as parsed; NaN and infinities pass only when the reader is
     * lenient, otherwise a MalformedJsonException naming the value and reader path escapes
     * unchecked. Text that is not a number becomes a JsonParseException carrying the path and the
     * original cause.
     */
    public static Double parseDouble(String s, JsonReader jsonReader) {
        try {
            double double1 = Double.parseDouble(s);
            if (!Double.isInfinite(double1) && !Double.isNaN(double1)) {
                return double1;
            } else if (jsonReader.isLenient()) {
                return double1;
            } else {
                // The checked exception is thrown without being declared.
                throw Helpers.<RuntimeException>sneakyThrow(new MalformedJsonException("JSON forbids NaN and infinities: " + double1 + "; at path " + jsonReader.getPath()));
            }
        } catch (final NumberFormatException cause) {
            throw new JsonParseException(new StringBuilder("Cannot parse ").append(s).append("; at path ").append(jsonReader.getPath()).toString(), cause);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * n selects the number form: 1 reads a double, 2 keeps the raw text in a LazilyParsedNumber, 3
     * picks long or double from the text, and any other value parses a BigDecimal through
     * AppUtils2.
     */
    public static Number parseNumber(int n, JsonReader jsonReader) throws java.io.IOException {
        switch (n) {
            case 2:
                return new com.google.gson.internal.LazilyParsedNumber(jsonReader.nextString());
            case 1:
                return jsonReader.nextDouble();
            case 3:
                final String text = jsonReader.nextString();
                // 46 is '.', so a decimal point sends the text straight to parseDouble; otherwise
                // Long is tried first and double on failure, so "12" gives 12L, "1e3" gives 1000.0
                // and "9999999999999999999", too big for long, becomes a double.
                final int index = text.indexOf(46);
                long n2;
                if (index >= 0) {
                    return parseDouble(text, jsonReader);
                } else {
                    try {
                        n2 = Long.parseLong(text);
                    } catch (final NumberFormatException ignored) {
                        return parseDouble(text, jsonReader);
                    }
                }
                return n2;
            default:
                final String s = jsonReader.nextString();
                try {
                    return AppUtils2.parseBigDecimal(s);
                } catch (NumberFormatException cause) {
                    throw new JsonParseException(new StringBuilder("Cannot parse ").append(s).append("; at path ").append(jsonReader.getPath()).toString(), cause);
                }
        }
    }

    /**
     * Adds a to the text's hash and multiplies by b, with int overflow wrapping.
     */
    public static int hashString(int a, int b, String text) {
        return b * (a + text.hashCode());
    }
}
