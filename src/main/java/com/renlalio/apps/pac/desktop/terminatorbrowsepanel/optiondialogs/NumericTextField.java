package com.renlalio.apps.pac.desktop.terminatorbrowsepanel.optiondialogs;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * TextField which allows entering of numbers only,
 * with an optional length restriction
 */
public final class NumericTextField extends JTextField {
    /**
     * Zero means no digit may be entered: the length check below rejects any insertion once the
     * integer digits exceed this value.
     */
    private int maxLength = 0; //maximum length of numeric string
    private int numberType = 2; //type of number (2 = Long, 3 = Decimal)
    private int maxDecimals; //max allowable decimals
    private boolean allowNegative; //allow negatives?
    private String allowedChars; //allowed characters
    private String negativePrefix = ""; //if allowed, negative sign
    private PlainDocument document; //to disallow setting document

    /**
     * Constructs empty integer textfield of 10 width
     */
    public NumericTextField () {
        // Defaults to a limit of 10 integer digits and whole numbers (type 2, parsed as Long).
        this (10, 2);
    }

    /**
     * Constructs empty integer textfield with the given max length
     * @param maxLength number of allowable integer digits
     */
    public NumericTextField (int maxLength) {
        this (maxLength, 2);
    }

    /**
     * Constructs empty textfield with specified size
     * and number type
     * @param maxLength number of allowable characters
     * @param numberType number type to accept (2 = Long, 3 = Decimal)
     */
    private NumericTextField (int maxLength, int numberType) {
        super ();
        // Runs before the document exists, so negativePrefix is already "-" when the first
        // insertion checks allowed characters.
        this.setAllowNegative (true);

        //set max length
        if (maxLength > 0) {
            this.maxLength = maxLength;
        }
	else {
            this.maxLength = 0;
        }

        //set number type
        switch (numberType) {
        // Type 3 is the only type that also accepts '.', with at most 2 digits after it; every
        // other value falls back to type 2.
        case 3:
            this.numberType = 3;
            this.maxDecimals = 2;
            this.allowedChars = "0123456789.";
            break;
        default:
            this.numberType = 2;
            this.maxDecimals = 0;
            this.allowedChars = "0123456789";
        }

        // Created after allowedChars, numberType and maxDecimals are set; the document reads those
        // owner fields on every insertion, not once.
        document = new NumericDocument ();
        // Calls the superclass directly because this class's own setDocument does nothing, so this
        // is the only way the numeric document is installed.
        super.setDocument (document);
    }

    /**
     * Sets whether negative numbers are allowed
     * @param allow to allow or disallow
     */
    public final void setAllowNegative (boolean allow) {
        this.allowNegative = allow;
        if (allow) {
            this.negativePrefix = "-";
        }
        else {
            this.negativePrefix = "";
        }
    }

    /**
     * Disallows using document
     * @param doc document to use
     */
    @Override
    public final void setDocument (Document doc) { }

    /**
     * Sets numeric document class for insertions
     */
    final class NumericDocument extends PlainDocument {

        private NumericTextField owner;

        /**
         * Sets up document with parent component
         */
        public NumericDocument () {
            super ();
            this.owner = NumericTextField.this;
        }

        /**
         * Gets text and inserts at offset
         * @param offset starting place in text field
         * @param input string from the text field
         * @param as attributes of the inserted content
         */
        @Override
        public final void insertString (int offset,
                                        String input,
                                        AttributeSet as)
            throws BadLocationException {

            //first need to take into account extra inserted character
            String complete = this.getText (0, offset) + input +
                this.getText (offset, this.getLength() - offset);

            // A null input inserts nothing. Only insertions are filtered here; removals go through
            // PlainDocument unchecked.
            if (input == null || complete == null) {
                return;
            }

            //then, first check if input char is in allowed list
            for (int i=0; i<input.length(); i++) {
                // A single character outside the digits, '.', or the negative prefix rejects the
                // whole input, so a paste with one bad character inserts nothing.
                if ((this.owner.allowedChars + this.owner.negativePrefix).indexOf (input.charAt(i)) == -1) {
                    return;
                }
            }

            //now check for well-formedness of complete number
            int length = complete.length ();
            int decimalOffset = 0;
            int placesAfter = 0;
            try {
                if (this.owner.numberType == 2) {
                    //Long
                    if (!complete.equals (this.owner.negativePrefix) || complete.length() != 1) {
                        // Parsing only checks the text. A NumberFormatException, including a value
                        // outside the Long range, goes to the catch and drops the insertion. A
                        // lone "-" is not parsed, so the user can start typing a negative number.
                        Long val = new Long (complete);
                    }
                } else if (this.owner.numberType == 3) {
                    //Double
                    if (!complete.equals (this.owner.negativePrefix) || complete.length() != 1) {
                        Double val = new Double (complete);
                    }
                    
                    //check for max decimal digits
                    int decimalLoc = 0;
                    if ((decimalLoc = complete.indexOf ('.')) != -1) {
                        decimalOffset = 1;

                        // Example: "12.34" has length 5 and '.' at 2, so placesAfter = 5 - 2 - 1 =
                        // 2.
                        placesAfter = length - decimalLoc - 1;
                        if (placesAfter > this.owner.maxDecimals) {
                            return;
                        }
                    }
                }
            }
            catch (Exception e) {
                return;
            }

            //check length
            int negative = 0;
            if (complete.startsWith("-")) {
                if (!this.owner.allowNegative) {
                    return;
                }
                negative = 1;
            }
            // Only integer digits count against maxLength. Example: "-12.34" gives 6 - 1 - 2 - 1 =
            // 2.
            if (this.owner.maxLength < length - decimalOffset - placesAfter - negative) {
                return;
            }

            //committing update to data document
            super.insertString (offset, input, as );
        }
    }
}
