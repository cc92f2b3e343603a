/*
 * Runs SfxXML.main with System.out captured, compares its two console lines, then parses the
 * nosferatu.xml it writes and checks the SfxBaustein root, its BausteinNr and ten Parameter
 * elements.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** SfxXML writes a building block with its parameters through the JAXB 1.0 classes of alvifen.bst. */
public class SfxXMLTest {

    @Test
    public void mainWritesNosferatuXml() throws Exception {
        File file = new File("nosferatu.xml");
        // Deleted first, so the parse below reads only what this run writes.
        file.delete();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream former = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            SfxXML.main(new String[0]);
        } finally {
            // System.out is restored in finally so a failing main does not leave later tests
            // writing into the buffer.
            System.setOut(former);
        }
        // %n gives the platform line separator, as println writes it.
        assertEquals(String.format("Java wird gestartet...%nBin fertig in Java!%n"), out.toString());

        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
        assertEquals("SfxBaustein", doc.getDocumentElement().getTagName());
        assertEquals("1", doc.getElementsByTagName("BausteinNr").item(0).getTextContent());
        NodeList parameters = doc.getElementsByTagName("Parameter");
        assertEquals(10, parameters.getLength());
        // Parameter i holds the name "Baustein " followed by i + 1 and the quantity i + 1, so the
        // first is "Baustein 1" with 1.
        for (int i = 0; i < 10; i++) {
            Element parameter = (Element) parameters.item(i);
            assertEquals("Baustein " + (i + 1), parameter.getElementsByTagName("ParameterName").item(0).getTextContent());
            assertEquals("" + (i + 1), parameter.getElementsByTagName("Quantity").item(0).getTextContent());
        }
    }
}
