/*
 * Builds a JAXB content tree for the alvifen.bst package and marshals it as formatted XML into
 * nosferatu.xml in the working directory. The tree is one SfxBaustein numbered 1, holding ten
 * parameters named "Baustein 1" to "Baustein 10" with quantities 1 to 10. main creates an
 * instance, runs doSomething and prints any exception that escapes it.
 */
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import alvifen.bst.ObjectFactory;
import alvifen.bst.Parameters;
import alvifen.bst.SfxBaustein;

public class SfxXML {
    public SfxXML() {
        System.err.println("Java wird gestartet...");
    }

    public void doSomething() {
        try {
            JAXBContext jc = JAXBContext.newInstance("alvifen.bst");
            ObjectFactory objFactory = new ObjectFactory();

            SfxBaustein sfxBst = objFactory.createSfxBaustein();
            sfxBst.setBausteinNr(new BigInteger("1"));

            Parameters params = objFactory.createParameters();
            List paramList = params.getParameter();

            // i runs from 1 to 10 inclusive; for example i=3 adds a parameter named "Baustein 3"
            // whose quantity string "3" becomes BigInteger 3 in createParameterType.
            for (int i=1; i <= 10; i++) {
                String name = "Baustein " + i;
                new Integer(i);

                paramList.add(createParameterType(objFactory, name, String.valueOf(i)));
            }

            sfxBst.setParameters(params);

            Marshaller m = jc.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            // The file name is relative, so it resolves against the current working directory; a
            // FileNotFoundException from here is caught below without any output.
            OutputStream os = new FileOutputStream("nosferatu.xml");

            m.marshal(sfxBst, os);
            System.out.println("Bin fertig in Java!");
        } catch (JAXBException je) {
            je.printStackTrace();
        } catch (FileNotFoundException fnf) {
        }

    }

    public static Parameters.ParameterType createParameterType(
            ObjectFactory objFactory, String parameterName,
            String quantity) throws JAXBException {

        // quantity must be a decimal integer string, otherwise new BigInteger throws
        // NumberFormatException before the parameter is returned.
        Parameters.ParameterType parameterType = objFactory.createParametersParameterType();
        parameterType.setParameterName(parameterName);
        parameterType.setQuantity(new BigInteger(quantity));
        return parameterType;
    }

    public static void main(String[] args) {
        System.out.println("Java wird gestartet...");

        SfxXML myXML = new SfxXML();
        try {
            myXML.doSomething();
        } catch (Exception e) {
            System.out.println("In Java:\n\t"+e);
        }
    }

}
