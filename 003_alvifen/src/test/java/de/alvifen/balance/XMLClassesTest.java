/*
 * Reads two cost-balance XML resources through their JAXB binding packages, marshals each result
 * back, and checks that the written text matches the source. Both sides are compared in canonical
 * form, meaning whitespace-only text is stripped. Each test then checks a few values deep in the
 * object tree that was read. roundTrip returns those objects and passes the written text out
 * through the StringBuilder.
 */
package de.alvifen.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.alvifen.balance.CostHierarchy.XMLClasses.CalculationPropertiesUnitC;
import de.alvifen.balance.CostHierarchy.XMLClasses.CostCentresC;
import de.alvifen.balance.CostHierarchy.XMLClasses.CostHierarchyTreeData;
import de.alvifen.balance.CostHierarchy.XMLClasses.CostParametersC;
import de.alvifen.balance.costDriver.XMLClasses.CostDriverTreeData;
import de.alvifen.balance.costDriver.XMLClasses.TransactionDriversC;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.Calendar;

import javax.xml.bind.JAXBContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/** The JAXB 1.0 classes of the cost-balance files read a document and write it back. */
public class XMLClassesTest {

    /** reads as the load jobs do (SAX), writes as the save jobs do */
    static Object roundTrip(String contextPath, String file, StringBuilder written) throws Exception {
        JAXBContext context = JAXBContext.newInstance(contextPath);
        SAXParserFactory parsers = SAXParserFactory.newInstance();
        // The reader must report namespaces, because the JAXB unmarshaller matches elements by
        // their namespace and local name.
        parsers.setNamespaceAware(true);
        Object read = context.createUnmarshaller().unmarshal(
                new SAXSource(parsers.newSAXParser().getXMLReader(), new InputSource(resource(file))));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        context.createMarshaller().marshal(read, out);
        // The marshaller's output is canonicalised like the expected text, so differences in
        // indentation or line breaks cannot fail the comparison.
        written.append(canonical(new ByteArrayInputStream(out.toByteArray())));
        return read;
    }

    static InputStream resource(String file) {
        // The name resolves relative to this class's package, so the XML files must lie beside the
        // test; a missing file yields null.
        return XMLClassesTest.class.getResourceAsStream(file);
    }

    /** the document without whitespace between elements */
    static String canonical(InputStream in) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        strip(doc.getDocumentElement());
        StringWriter out = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc.getDocumentElement()), new StreamResult(out));
        return out.toString();
    }

    static void strip(Node node) {
        for (Node child = node.getFirstChild(); child != null;) {
            // The next sibling is taken before any removal, since a removed child has no sibling
            // left and the loop would stop early.
            Node next = child.getNextSibling();
            // Only text nodes made entirely of whitespace go, such as a newline plus indent
            // between two elements; text with content is kept and other nodes are descended into.
            if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().isEmpty())
                node.removeChild(child);
            else
                strip(child);
            child = next;
        }
    }

    @Test
    public void costHierarchyDocumentReadsAndWritesBack() throws Exception {
        StringBuilder written = new StringBuilder();
        CostHierarchyTreeData data = (CostHierarchyTreeData) roundTrip("de.alvifen.balance.CostHierarchy.XMLClasses", "costHierarchy.xml", written);
        // The source file goes through the same canonical step, so the two strings differ only if
        // an element, attribute or text was lost or changed.
        assertEquals(canonical(resource("costHierarchy.xml")), written.toString());

        // The path is first simulation unit, then its first cost parameter; the expected 10, 20
        // and 2005 are the values held in costHierarchy.xml.
        CostParametersC.CostParameterType parameter = (CostParametersC.CostParameterType)
                ((de.alvifen.balance.CostHierarchy.XMLClasses.SimulationUnitsC.SimulationUnitType) data
                        .getChildListSimulationUnits().getSimulationUnit().get(0)).getChildListCostParameters().getCostParameter().get(0);
        assertEquals(10, parameter.getCostHierarchyTreeProperties().getX());
        assertEquals(20, parameter.getCostHierarchyTreeProperties().getY());
        assertEquals(2005, parameter.getDateOfAquisition().get(Calendar.YEAR));
        CalculationPropertiesUnitC pools = ((CostCentresC.CostCentreType) data.getChildListCostCentres().getCostCentre().get(0))
                .getChildListCalculationPropertiesUnits();
        assertTrue(((CalculationPropertiesUnitC.CalculationPropertiesUnitType) pools.getCalculationPropertiesUnit().get(0)).isPoolAdministrator());
    }

    @Test
    public void costDriverDocumentReadsAndWritesBack() throws Exception {
        StringBuilder written = new StringBuilder();
        CostDriverTreeData data = (CostDriverTreeData) roundTrip("de.alvifen.balance.costDriver.XMLClasses", "costDriver.xml", written);
        assertEquals(canonical(resource("costDriver.xml")), written.toString());
        // The assigned working plan is read as text, so the expected value is the string "1", not
        // a number.
        assertEquals("1", ((TransactionDriversC.TransactionDriverType) data.getChildListTransactionDrivers()
                .getTransactionDriver().get(0)).getAssignedWorkingplan());
    }
}
