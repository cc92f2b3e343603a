package de.alvifen.xml;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * A collection of methods for building a Document object using JAXP APIs,
 * transforming XML documents and writing an XML representation of a DOM
 * tree.
 */
public class XMLHandler {

	/**
	 * Allows other classes to create a DOM object of an input XML document.
	 * 
	 * @param input
	 *            A File object representing the input to be parsed.
	 * @return A Document object of the initialized DOM instance tree.
	 */

	public Document buildDocument(File input) throws FileNotFoundException {
		Document doc = buildDocumentFromReader(new FileReader(input));
		return doc;
	}

	public static Document buildDocumentFromReader(Reader rdr) {

		try {
			DocumentBuilder dbuilder = getDocumentBuilder();
			ParserErrorHandler peh = new ParserErrorHandler();
			dbuilder.setErrorHandler(peh);

			// Errors reported through error() do not stop the parse, so a document is still
			// returned after the dialog is shown. The flag only decides whether the dialog
			// appears, and callers see no difference.
			Document document = dbuilder.parse(new InputSource(rdr));
			if (peh.hasErrors()) {
				String msg = "Errors were found during parse.";
				JOptionPane.showMessageDialog(null, msg, msg,
						JOptionPane.ERROR_MESSAGE);
			}
			return document;
		} // catch block for SAXException
		catch (SAXException saxe) {
			String msg = "SAXException: " + saxe.getMessage();
			// Puts a line break after every colon so chained messages wrap in the dialog. For
			// example, "SAXException: a: b" becomes "SAXException:\n a:\n b".
			msg = msg.replaceAll(":", ":\n");
			System.err.println(msg);
			JOptionPane.showMessageDialog(null, msg, "SAXException",
					JOptionPane.ERROR_MESSAGE);

		} // catch block for IOException
		catch (IOException ioe) {
			String msg = "IOException: " + ioe.getMessage();
			msg = msg.replaceAll(":", ":\n");
			System.err.println(msg);
			JOptionPane.showMessageDialog(null, msg, "IOException",
					JOptionPane.INFORMATION_MESSAGE);
		}
		// Reached only after a SAX or I/O failure has been reported, so callers must handle a null
		// document.
		return null;
	}

	/**
	 * Return a JAXP DocumentBuilder object for internal use.
	 * 
	 * @return A JAXP DocumentBuilder object.
	 */
	public static DocumentBuilder getDocumentBuilder() {
		// Stays null when configuration fails, so callers receive null instead of an exception.
		DocumentBuilder docBuilder = null;
		// obtain a JAXP DocumentBuilder instance
		try {
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
					.newInstance();
			docBuilderFactory.setValidating(false);
			// do not resolve external entities or fetch external DTDs
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// This feature name is specific to Xerces-based parsers. Without it, a non-validating
			// parser may still fetch a DOCTYPE's external DTD.
			docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			docBuilder = docBuilderFactory.newDocumentBuilder();

		}
		// catch block for ParserConfigurationException
		catch (ParserConfigurationException pce) {
			String msg = "ParserConfigurationException: " + pce.getMessage();
			msg = msg.replaceAll(":", ":\n");
			System.err.println(msg);
			JOptionPane.showMessageDialog(null, msg,
					"ParserConfigurationException", JOptionPane.ERROR_MESSAGE);
		}
		return docBuilder;
	}

	/**
	 * Return a JAXP Transformer object for internal use.
	 * 
	 * @return A JAXP Transformer object.
	 */
	protected Transformer getTransformer() {
		Transformer transformer = null;
		try {
			TransformerFactory transformerfactory = TransformerFactory
					.newInstance();

			// With no stylesheet, this is the identity transformer, so input is copied to output
			// unchanged.
			transformer = transformerfactory.newTransformer();
		} // catch block for TransformerConfigurationException
		catch (TransformerConfigurationException tce) {
			String msg = "TransformerConfigurationException: "
					+ tce.getMessageAndLocation();
			msg = msg.replaceAll(":", ":\n");
			System.err.println(msg);
			JOptionPane.showMessageDialog(null, msg,
					"TransformerConfigurationException",
					JOptionPane.ERROR_MESSAGE);
		}
		return transformer;
	}

	/**
	 * Transform a [JAXP Source] object with an identity transformer to
	 * produce output represented as a [JAXP Result] object.
	 * 
	 * @param src
	 *            The source to transform.
	 * @param res
	 *            The result destination object.
	 */
	public void transformSource(Source src, Result res) {
		Transformer transf = getTransformer(); // get a Transformer instance
		/* perform the transformation */
		try {
			transf.transform(src, res);
		} // catch block for TransformerException
		catch (TransformerException te) {
			// Failures are printed and not rethrown, so callers cannot tell whether res was
			// filled.
			System.out.println("\n** Transformation error");
			System.out.println("   " + te.getMessage());
			Throwable x = te;
			// Prints the wrapped cause's trace when there is one, since it usually shows where the
			// failure began.
			if (te.getException() != null) {
				x = te.getException();
			}
			x.printStackTrace();
		}
	}

	/**
	 * Create a JAXP Source object out of the input source received from an
	 * InputSource object, transform it, and deliver the resulting tree
	 * objects as a document contained within the SAXResult object.
	 * 
	 * @param inpSrc
	 *            An [org.xml.sax.inputSource] object representing the document
	 *            to transform.
	 * @param cntH
	 *            A [org.xml.sax.ContentHandler] object that should receive the
	 *            final SAX events.
	 */
	public void saxToSaxTransformation(InputSource inpSrc, ContentHandler cntH)
			throws SAXException, TransformerConfigurationException,
			TransformerException {
		XMLReader saxParser = XMLReaderFactory.createXMLReader();
		// do not resolve external entities
		saxParser.setFeature("http://xml.org/sax/features/external-general-entities", false);
		saxParser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		// The configured reader is passed into the SAXSource so the transformer parses with these
		// features instead of creating its own reader.
		Source input = new SAXSource(saxParser, inpSrc);
		// now put the transformed result into a SAXResult object
		Result output = new SAXResult(cntH);
		// A new factory and transformer are created on every call. All events go to cntH, and
		// errors propagate to the caller.
		TransformerFactory.newInstance().newTransformer().transform(input, output); // do the transformation
	}

	/**
	 * Create a JAXP Source object out of the input source received from an
	 * InputSource object, transform it, and return the resulting tree
	 * objects as a document contained within the implementation Node object
	 * returned.
	 * 
	 * @param inpSrc
	 *            An [org.xml.sax.InputSource] object representing the document
	 *            to transform.
	 * @return An implementation [org.w3c.dom.Node] object containing the
	 *         document specified by the InputSource object.
	 */
	public Node saxToDomTransformation(InputSource inpSrc) throws SAXException,
			TransformerConfigurationException, TransformerException {
		XMLReader saxParser = XMLReaderFactory.createXMLReader();
		// do not resolve external entities
		saxParser.setFeature("http://xml.org/sax/features/external-general-entities", false);
		saxParser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		Source input = new SAXSource(saxParser, inpSrc);
		// now put the transformed result into a DOMResult object
		DOMResult output = new DOMResult();
		// A DOMResult created without a node makes the transformer build a new Document, which
		// getNode returns.
		TransformerFactory.newInstance().newTransformer().transform(input, output); // transform the Source into a DOMResult
		// get the resulting tree as a DOM object returned
		return output.getNode();
	}

	/**
	 * Not implemented.
	 * 
	 * @return Always null.
	 */
	public Node domToSaxTransformation() {
		
		return null;
		
	}

	/**
	 * Return the text contained in a node.
	 * 
	 * @param node
	 *            The node to parse for text.
	 * @return A string of contained text.
	 */
	public static String getTextFromNode(Node node) {
		// Comments and processing instructions add no text, but their siblings still do. For
		// example, <a>x<!--c-->y</a> gives "xy".
		int type = node.getNodeType();
		if (type == Node.COMMENT_NODE || type == Node.PROCESSING_INSTRUCTION_NODE) {
			return "";
		}

		StringBuffer text = new StringBuffer();
		// Null for elements and documents, so only text-bearing nodes add their own value before
		// their children's text.
		String nSValue = node.getNodeValue();
		if (nSValue != null) {
			text.append(nSValue);
		}
		if (node.hasChildNodes()) {
			NodeList children = node.getChildNodes();
			for (int i = 0; i < children.getLength(); i++) {
				Node child = children.item(i);
				text.append(getTextFromNode(child));
			}
		}
		return text.toString();
	}
	
	/**
	 * Write the DOM tree as indented XML to a stream.
	 * 
	 * @param doc
	 *            The document to write.
	 * @param out
	 *            The stream to write to.
	 */
	public void serializeDocument(Document doc, OutputStream out) throws SAXException,
			TransformerConfigurationException, TransformerException, IOException{
		// set up a transformer
		DOMSource src = new DOMSource(doc);
		// The stream is neither flushed nor closed here and stays owned by the caller.
		Result res = new StreamResult(out);
		TransformerFactory xformFactory = TransformerFactory.newInstance();
		Transformer transformer = xformFactory.newTransformer();

		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		// INDENT alone leaves the indent width to the implementation. This Xalan-namespace
		// property asks for four spaces and is read by Xalan-based transformers.
		transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
		// transform the source tree to the output result 

		transformer.transform(src, res);
	}

	/**
	 * Records whether error or fatalError was called. The flag is never reset, so each parse needs
	 * a new instance.
	 */
	static class ParserErrorHandler implements ErrorHandler {
		private boolean errors = false;

		public boolean hasErrors() {
			return errors;
		}

		/**
		 * Warnings are shown but never set the error flag.
		 */
		public void warning(SAXParseException saxpe) throws SAXException {
			String msg = "********** Warning ************\n"
					+ "SAXParseException: " + saxpe.getMessage() + "\n"
					+ "Line Number: " + saxpe.getLineNumber() + "\n"
					+ "Column Number: " + saxpe.getColumnNumber() + "\n";
			System.err.println(msg);
			JOptionPane.showMessageDialog(null, msg, "SAXParseException",
					JOptionPane.WARNING_MESSAGE);
		}

		public void error(SAXParseException saxpe) throws SAXException {
			errors = true;
			String msg = "********** Warning ************\n"
					+ "SAXParseException: " + saxpe.getMessage() + "\n"
					+ "Line Number: " + saxpe.getLineNumber() + "\n"
					+ "Column Number: " + saxpe.getColumnNumber() + "\n";
			System.err.println(msg);
			JOptionPane.showMessageDialog(null, msg, "SAXParseException",
					JOptionPane.ERROR_MESSAGE);
		}

		/**
		 * Does not rethrow, so whether parsing stops is left to the parser. The flag is set either
		 * way.
		 */
		public void fatalError(SAXParseException saxpe) throws SAXException {
			errors = true;
			String msg = "********** Warning ************\n"
					+ "SAXParseException: " + saxpe.getMessage() + "\n"
					+ "Line Number: " + saxpe.getLineNumber() + "\n"
					+ "Column Number: " + saxpe.getColumnNumber() + "\n";
			System.err.println(msg);
			JOptionPane.showMessageDialog(null, msg, "SAXParseException",
					JOptionPane.ERROR_MESSAGE);
		}
	}

}
