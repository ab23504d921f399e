/*
 * Text field for typing an IPv4-style address. Its document accepts only inserts made entirely of
 * digits and dots, and only while the total stays within 15 characters, the length of
 * 255.255.255.255. The field also keeps a name given at construction and returns it from getName.
 */
package obmelor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class IPTextField extends JTextField{
    private String name;
    public IPTextField(String name){
        this.name = name;
         try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
     public static class LimitDocument extends PlainDocument {
        private final IPTextField field;
        private int length;
        
        Pattern pattern;
        Matcher matcher;
    
        
        public LimitDocument(IPTextField field, int len){
            this.field = field;
            pattern = Pattern.compile("[\\d\\.]+");
            matcher = null;
           
            setLength(len);
        }
        
        public void insertString(int offset, String text, AttributeSet attributeSet)
                throws BadLocationException {
                
                if(text == null) return;

                if((text.length() + getLength()) > length)
                    return;
                 
                matcher = pattern.matcher(text);
                if(!matcher.matches()){
                    return;
                }
                    
               
                super.insertString(offset,text, attributeSet);
        }
        public final void setLength(int newValue) {
            
            length = newValue;
        }
    }
     
     private void jbInit(){
          setDocument (new LimitDocument  (this, 15));
     }
     
     /**
      * Overrides Component.getName to return the name passed to the constructor.
      */
     public String getName(){
         return name;
     }
}
