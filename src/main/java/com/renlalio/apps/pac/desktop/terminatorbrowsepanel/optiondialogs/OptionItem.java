package com.renlalio.apps.pac.desktop.terminatorbrowsepanel.optiondialogs;

/**
 * Pairs a stored value with a display label for selection controls.
 */
public final class OptionItem {
        //contains options for control elements
        private boolean selected = false;
        private String label = "";
        private String value = "";

        /**
         * Constructs Option item with a given value
         * @param value value to associate with item
         * @param label displayed label
         * @param selected value of radio button
         */
        public OptionItem (String value, String label, boolean selected) {
            this.label = label;
            this.value = value;
            this.selected = selected;
        }

        public final String getValue () { return (this.value);}
        public final boolean isSelected() { return(this.selected);}

        /**
         * Gets string representation of this option item
         * @return string representation of item text
         */
        public final String toString () {
            // Returns the label, so a combo box or list shows the label while getValue supplies
            // the stored value.
            return (this.label);
        }
}
