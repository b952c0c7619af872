/*
 * Reads a scene XML resource into a table of states and a table of standalone constraint sets,
 * then switches the layout between them by size. Each State holds its own optional set plus
 * Variants bounded by width and height. setState picks the first Variant whose bounds fit, or the
 * state's own set when none does, and calls b on that set with the layout. currentStateId and
 * currentVariantIndex remember the last choice, so repeated calls for the same state act only when
 * the matching Variant changes.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.util.Xml;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MotionSceneParser {
    public final ConstraintLayout layout;
    /**
     * -1 means no state has been chosen yet; for currentVariantIndex, -1 means no Variant of the
     * current state is in use.
     */
    public int currentStateId = -1;
    public int currentVariantIndex = -1;

    public static class State {
        public int id;
        public ArrayList<Variant> variants = new ArrayList<>();
        public androidx.constraintlayout.widget.a constraintSet;
        public int constraintSetId = -1;

        public State(Context context, XmlPullParser parser) {
            // Attributes are read from the element the parser is on, so construction must happen
            // at that element's start tag; the array is recycled once it has been read.
            TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.State);
            int indexCount = a.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int attr = a.getIndex(i);
                if (attr == R.styleable.State_android_id) {
                    this.id = a.getResourceId(attr, this.id);
                } else if (attr == R.styleable.State_constraints) {
                    this.constraintSetId = a.getResourceId(attr, this.constraintSetId);
                    // Only a constraints reference whose resource type is layout builds a set; any
                    // other type keeps just the id and leaves constraintSet null.
                    String type = context.getResources().getResourceTypeName(this.constraintSetId);
                    context.getResources().getResourceName(this.constraintSetId);

                    if ("layout".equals(type)) {
                        this.constraintSet = new androidx.constraintlayout.widget.a();
                        this.constraintSet.e(context, this.constraintSetId);
                    }
                }
            }

            a.recycle();
        }

        /**
         * Returns the index of the first Variant in document order that fits, or -1 when none does
         * or the list is empty.
         */
        public int findMatchingVariant(float width, float height) {
            for (int i = 0; i < this.variants.size(); i++) {
                Variant v = this.variants.get(i);
                if (v.matches(width, height)) {
                    return i;
                }
            }

            return -1;
        }
    }

    public static class Variant {
        /**
         * NaN marks a bound as absent; each bound is filled only when its attribute is present,
         * and matches skips absent bounds.
         */
        public float minWidth = Float.NaN;
        public float minHeight = Float.NaN;
        public float maxWidth = Float.NaN;
        public float maxHeight = Float.NaN;
        public androidx.constraintlayout.widget.a constraintSet;
        public int constraintSetId = -1;

        public Variant(Context context, XmlPullParser parser) {
            TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.Variant);
            int indexCount = a.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int attr = a.getIndex(i);
                if (attr == R.styleable.Variant_constraints) {
                    this.constraintSetId = a.getResourceId(attr, this.constraintSetId);
                    String type = context.getResources().getResourceTypeName(this.constraintSetId);
                    context.getResources().getResourceName(this.constraintSetId);

                    if ("layout".equals(type)) {
                        this.constraintSet = new androidx.constraintlayout.widget.a();
                        this.constraintSet.e(context, this.constraintSetId);
                    }
                } else if (attr == R.styleable.Variant_region_heightLessThan) {
                    // heightLessThan becomes maxHeight and heightMoreThan becomes minHeight; the
                    // width attributes map the same way.
                    this.maxHeight = a.getDimension(attr, this.maxHeight);
                } else if (attr == R.styleable.Variant_region_heightMoreThan) {
                    this.minHeight = a.getDimension(attr, this.minHeight);
                } else if (attr == R.styleable.Variant_region_widthLessThan) {
                    this.maxWidth = a.getDimension(attr, this.maxWidth);
                } else if (attr == R.styleable.Variant_region_widthMoreThan) {
                    this.minWidth = a.getDimension(attr, this.minWidth);
                }
            }
            a.recycle();
        }

        /**
         * Bounds are inclusive: with minWidth 600 and every other bound absent, width 600 fits and
         * 599 does not.
         */
        public boolean matches(float width, float height) {
            if (!Float.isNaN(this.minWidth) && width < this.minWidth) {
                return false;
            }
            if (!Float.isNaN(this.minHeight) && height < this.minHeight) {
                return false;
            }
            if (!Float.isNaN(this.maxWidth) && width > this.maxWidth) {
                return false;
            }
            return Float.isNaN(this.maxHeight) || !(height > this.maxHeight);
        }
    }

    /**
     * States are keyed by their android:id, so a later State with the same id replaces the earlier
     * one; constraint sets are keyed by the id resolved in parseConstraintSet.
     */
    public SparseArray<State> states = new SparseArray<>();
    public SparseArray<androidx.constraintlayout.widget.a> constraintSets = new SparseArray<>();

    public MotionSceneParser(Context context, ConstraintLayout layout, int sceneXmlId) {
        this.layout = layout;
        XmlPullParser parser = context.getResources().getXml(sceneXmlId);

        State currentState = null;
        int eventType;

        try {
            // The loop runs until XmlPullParser.END_DOCUMENT (1) and builds objects on START_TAG
            // (2); START_DOCUMENT (0) only reads the name.
            for (eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
                switch (eventType) {
                    case 2:
                        String elementName = parser.getName();
                        switch (elementName) {
                            case "State":
                                State state = new State(context, parser);
                                // Variants attach to the most recent State; a Variant that appears
                                // before any State is built and then dropped.
                                currentState = state;
                                this.states.put(state.id, state);
                                break;
                            case "Variant":
                                Variant variant = new Variant(context, parser);
                                if (currentState != null) {
                                    currentState.variants.add(variant);
                                }
                                break;
                            case "ConstraintSet":
                                parseConstraintSet(context, parser);
                                break;
                        }
                        break;
                    case 0:
                        parser.getName();
                        break;
                }
            }
        } catch (XmlPullParserException e) {
            // A parse or IO error is only printed; the constructor returns with whatever states
            // and sets were read before it.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the element's attributes for id, resolves it to an int, stores a new set under that id
     * and stops; an element without an id stores nothing.
     */
    public final void parseConstraintSet(Context context, XmlPullParser parser) {
        androidx.constraintlayout.widget.a constraintSet = new androidx.constraintlayout.widget.a();
        int count = parser.getAttributeCount();
        for (int i = 0; i < count; i++) {
            String attribute = parser.getAttributeName(i);
            String value = parser.getAttributeValue(i);

            if (attribute != null && value != null) {
                if ("id".equals(attribute)) {
                    int id = -1;
                    // A value containing a slash is resolved, after Strings.substringAfter, as an
                    // id resource name in the app's package.
                    if (value.contains("/")) {
                        String name = Strings.substringAfter(value, 47, 1);
                        id = context.getResources().getIdentifier(name, "id", context.getPackageName());
                    }
                    // Otherwise the value minus its first character is parsed as a number, so
                    // "@42" gives 42; a non-numeric remainder throws NumberFormatException, which
                    // the constructor does not catch.
                    if (id == -1 && value.length() > 1) {
                        id = Integer.parseInt(value.substring(1));
                    }
                    // k is called while the parser still sits on this element, before the loop
                    // breaks.
                    constraintSet.k(context, parser);
                    constraintSets.put(id, constraintSet);
                    break;
                }
            }
        }
    }

    /**
     * stateId must be a key in states, or -1 before any state has been chosen; otherwise the
     * lookup yields null and the call fails.
     */
    public void setState(int stateId, float width, float height) {
        State currentState;
        androidx.constraintlayout.widget.a constraintSet;
        // A new state always resets the choice to the first fitting Variant's set, or to the
        // state's own set when none fits.
        if (currentStateId != stateId) {
            currentStateId = stateId;
            currentState = states.get(stateId);
            int stateVariantIndex = currentState.findMatchingVariant(width, height);
            constraintSet = stateVariantIndex == -1
                    ? currentState.constraintSet
                    : currentState.variants.get(stateVariantIndex).constraintSet;
            int constraintId = stateVariantIndex != -1
                    ? currentState.variants.get(stateVariantIndex).constraintSetId : -1;
            // The index always follows the new state's list; a null set leaves the layout
            // unchanged.
            currentVariantIndex = stateVariantIndex;
            if (constraintSet != null) {
                constraintSet.b(layout);
            }
        } else {
            // Reaching here with -1 means no state has been chosen, so the first stored state is
            // used.
            if (stateId == -1) {
                currentState = states.valueAt(0);
            } else {
                currentState = states.get(currentStateId);
            }
            // Nothing changes while the current Variant still fits, or when the search lands on
            // the same index, -1 included.
            if (currentVariantIndex != -1
                    && currentState.variants.get(currentVariantIndex).matches(width, height)) {
                return;
            }
            int matchingVariantIndex = currentState.findMatchingVariant(width, height);
            if (currentVariantIndex == matchingVariantIndex) {
                return;
            }
            // Leaving all Variants gives a null set here, so the layout and currentVariantIndex
            // stay as they were; the state's own set is used only on a state change.
            constraintSet = matchingVariantIndex == -1
                    ? null
                    : currentState.variants.get(matchingVariantIndex).constraintSet;
            int constraintId = matchingVariantIndex != -1
                    ? currentState.variants.get(matchingVariantIndex).constraintSetId : -1;
            if (constraintSet != null) {
                // On this path the index is updated only when there is a set to pass to b.
                currentVariantIndex = matchingVariantIndex;
                constraintSet.b(layout);
            }
        }
    }
}
