package obmelor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

//--------------------------------------------------------------
// Class to have a specialized TextField.
// This class only accept digit. This type of TextField has a name.
//--------------------------------------------------------------
public class NumberTextField extends JTextField
{
    private String name;

    //--------------------------------------------------------------
    // Constructor
    //--------------------------------------------------------------
    public NumberTextField(String mName, int mLength)
    {
        name = mName;
        try
        {
            jbInit(mLength);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //--------------------------------------------------------------
    // Document Class of Number TextField.
    //--------------------------------------------------------------
    public static class NumberDocument extends PlainDocument
    {
        // Length of the Number TextField.
        private int length;

        // Regular Expression support component.
        Pattern pattern;
        Matcher matcher;
		private final NumberTextField textField;

        //--------------------------------------------------------------
        // Constructor of the Document Class.
        //--------------------------------------------------------------
        public NumberDocument(NumberTextField numberTextField, int mLength)
        {
	    this.textField = numberTextField;
            pattern = Pattern.compile("[\\d]+");
            matcher = null;
            setLength(mLength);
        }
	
        //--------------------------------------------------------------
        // Override the method insertString so we can control the inputs.
        //--------------------------------------------------------------
        @Override
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
        {
            // If you add a null string don't do anything.
            if (str == null)
                return;

            // You are not allow to insert more than the defined length of the String.
            if ((str.length()+getLength())<=length)
            {
                // The pattern must match the whole inserted string, so a paste holding any
                // non-digit is dropped entirely rather than filtered, and an empty string is also
                // ignored.
                matcher = pattern.matcher(str);
                if (!matcher.matches())
		    // If you don't have only digits
                    return;
		
                // Replacing text (setText) removes the old text before inserting, so setText with
                // non-digits leaves the field empty.
                super.insertString(offs, str, a);
            }
        }

        //--------------------------------------------------------------
        // Method uses to set the Length of the String.
        //--------------------------------------------------------------
        public final void setLength(int mLength)
        {
            // The limit covers the total length after an insert: with 5 and three characters held,
            // "12" fits but "123" is dropped whole. Lowering it does not trim text already
            // present.
            length = mLength;
        }
    }

    //--------------------------------------------------------------
    // Method use for initializing the component and attach the Document
    // Class to the model of our TextField.
    //--------------------------------------------------------------
    private void jbInit(int mLength)
    {
        setDocument(new NumberDocument(this, mLength));
    }

    //--------------------------------------------------------------
    // Method to retrieve the name of the current component.
    //--------------------------------------------------------------
    public String getName()
    {
        // Returns the name given to the constructor; Component.setName does not change it, because
        // this is a separate field.
        return name;
    } 
}
