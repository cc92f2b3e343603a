/*
 * Converts a list of simulation units between objects and XML, in both directions. Each unit holds
 * three required integers, a name and six child groups, and one of those groups is again a
 * SimulationUnitsC, so units can nest into a tree. SimulationUnitsCImpl keeps the list, and its
 * serializeBody writes one SimulationUnit element per entry. Its Unmarshaller reacts to each
 * SimulationUnit start tag by spawning a SimulationUnitTypeImpl unmarshaller, whose result is
 * appended to the list. SimulationUnitTypeImpl writes its fields in a fixed element order, and its
 * own numbered state machine reads them back in that same order. Its has_ flags, set by setters or
 * by successful parsing, are what serialization checks to report missing integers.
 */
package de.alvifen.balance.CostHierarchy.XMLClasses.impl;

/**
 * Holds the list of simulation unit entries and provides list serialization, a cached validation
 * grammar and a factory for the unmarshaller that fills the list.
 */
public class SimulationUnitsCImpl implements de.alvifen.balance.CostHierarchy.XMLClasses.SimulationUnitsC, com.sun.xml.bind.JAXBObject, de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallableObject, de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializable, de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.ValidatableObject
{

    /**
     * Starts empty, so serializeBody writes nothing until entries are added. Each entry is cast to
     * JAXBObject during serialization, so anything placed here must implement that interface or
     * serializeBody throws ClassCastException.
     */
    protected com.sun.xml.bind.util.ListImpl _SimulationUnit = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    public final static java.lang.Class version = (de.alvifen.balance.CostHierarchy.XMLClasses.impl.JAXBVersion.class);

    /**
     * Returns the same interface class as getPrimaryInterface, but as a static method that needs
     * no instance.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (de.alvifen.balance.CostHierarchy.XMLClasses.SimulationUnitsC.class);
    }

    /**
     * Returns the field itself rather than a copy, so callers add or remove entries directly and
     * serializeBody sees those changes.
     */
    public java.util.List getSimulationUnit() {
        return _SimulationUnit;
    }

    /**
     * Each call builds a fresh Unmarshaller bound to this instance, so the entries it parses are
     * appended to this object's list.
     */
    public de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingEventHandler createUnmarshaller(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext context) {
        return new SimulationUnitsCImpl.Unmarshaller(context);
    }

    /**
     * Writes one SimulationUnit element per list entry, in list order. For each entry it emits the
     * start tag, that entry's namespace URIs, its attributes and its body, then the end tag,
     * following the serializer's start-tag, declarations, attributes, content sequence.
     */
    public void serializeBody(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // idx is the single loop counter, and it stops the loop once it equals len.
        int idx = 0;
        // len is read once before the loop, so the loop runs over the size the list had when
        // serialization started.
        int len = _SimulationUnit.size();
        while (idx!= len) {
            context.startElement("", "SimulationUnit");
            // idx_0 and idx_1 are throwaway copies, so the URI and attribute passes read the same
            // entry as the body pass without moving idx. With two entries, the first round reads
            // index 0 three times and leaves idx at 1; the second reads index 1 and leaves idx at
            // 2, which equals len and ends the loop.
            int idx_0 = idx;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _SimulationUnit.get(idx_0++)), "SimulationUnit");
            context.endNamespaceDecls();
            int idx_1 = idx;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _SimulationUnit.get(idx_1++)), "SimulationUnit");
            context.endAttributes();
            // This post-increment is the only step that moves idx forward; without it the loop
            // would keep writing the first entry.
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _SimulationUnit.get(idx++)), "SimulationUnit");
            context.endElement();
        }
    }

    /**
     * The holder adds no attributes of its own: the loop only counts idx up to len and calls
     * nothing on context.
     */
    public void serializeAttributes(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = _SimulationUnit.size();
        while (idx!= len) {
            idx += 1;
        }
    }

    /**
     * Declares no namespace URIs for the holder: as in serializeAttributes, the loop touches
     * nothing but idx.
     */
    public void serializeURIs(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = _SimulationUnit.size();
        while (idx!= len) {
            idx += 1;
        }
    }

    /**
     * Reports SimulationUnitsC as the interface this implementation stands for.
     */
    public java.lang.Class getPrimaryInterface() {
        return (de.alvifen.balance.CostHierarchy.XMLClasses.SimulationUnitsC.class);
    }

    /**
     * Grammar shared by all instances of this class; it is built on the first createRawValidator
     * call and reused afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Deserialized only while still null, so later calls reuse the cached grammar instead of
        // rebuilding it.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
            ""));
        }
        // A new document declaration wraps the shared grammar on every call, so each validation
        // run gets its own declaration object.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * One simulation unit entry. It has three integers with presence flags, a name, and six child
     * group objects, each written to and read from its own element.
     */
    public static class SimulationUnitTypeImpl implements de.alvifen.balance.CostHierarchy.XMLClasses.SimulationUnitsC.SimulationUnitType, com.sun.xml.bind.JAXBObject, de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallableObject, de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializable, de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.ValidatableObject
    {

        /**
         * Child group fields stay null until a setter or the unmarshaller assigns them.
         */
        protected de.alvifen.balance.CostHierarchy.XMLClasses.CostParametersC _ChildListCostParameters;
        protected de.alvifen.balance.CostHierarchy.XMLClasses.CostHierarchyTreePropertiesC _CostHierarchyTreeProperties;
        protected de.alvifen.balance.CostHierarchy.XMLClasses.CostCentresC _ChildListCostCentres;
        /**
         * Stays false until setSimulationUnit or eatText3 stores a value. The serialize methods
         * report a missing-object error while it is false, because the int default of 0 cannot
         * distinguish an absent value from a real zero.
         */
        protected boolean has_SimulationUnit;
        protected int _SimulationUnit;
        /**
         * Holds another SimulationUnitsC, so entries nest into a tree; serializeBody recurses into
         * it through childAsBody.
         */
        protected de.alvifen.balance.CostHierarchy.XMLClasses.SimulationUnitsC _ChildListSimulationUnits;
        /**
         * Same presence rule as has_SimulationUnit, applied to _Number.
         */
        protected boolean has_Number;
        protected int _Number;
        protected de.alvifen.balance.CostHierarchy.XMLClasses.CalculationPropertiesUnitC _ChildListCalculationPropertiesUnits;
        /**
         * Same presence rule, applied to _TotalCurrencyPerDay.
         */
        protected boolean has_TotalCurrencyPerDay;
        protected int _TotalCurrencyPerDay;
        /**
         * The name has no presence flag; whatever is stored here, null included, is passed
         * straight to context.text in serializeBody.
         */
        protected java.lang.String _Name;
        protected de.alvifen.balance.CostHierarchy.XMLClasses.KeyValuesC _ChildListKeyValues;
        public final static java.lang.Class version = (de.alvifen.balance.CostHierarchy.XMLClasses.impl.JAXBVersion.class);

        /**
         * Static counterpart of getPrimaryInterface, returning the nested entry interface.
         */
        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return (de.alvifen.balance.CostHierarchy.XMLClasses.SimulationUnitsC.SimulationUnitType.class);
        }

        public de.alvifen.balance.CostHierarchy.XMLClasses.CostParametersC getChildListCostParameters() {
            return _ChildListCostParameters;
        }

        /**
         * Plain assignment with no flag, so null is stored as given.
         */
        public void setChildListCostParameters(de.alvifen.balance.CostHierarchy.XMLClasses.CostParametersC value) {
            _ChildListCostParameters = value;
        }

        public de.alvifen.balance.CostHierarchy.XMLClasses.CostHierarchyTreePropertiesC getCostHierarchyTreeProperties() {
            return _CostHierarchyTreeProperties;
        }

        public void setCostHierarchyTreeProperties(de.alvifen.balance.CostHierarchy.XMLClasses.CostHierarchyTreePropertiesC value) {
            _CostHierarchyTreeProperties = value;
        }

        public de.alvifen.balance.CostHierarchy.XMLClasses.CostCentresC getChildListCostCentres() {
            return _ChildListCostCentres;
        }

        public void setChildListCostCentres(de.alvifen.balance.CostHierarchy.XMLClasses.CostCentresC value) {
            _ChildListCostCentres = value;
        }

        /**
         * Returns 0 both before any set or parse and after an explicit 0; only the protected flag
         * tells these cases apart.
         */
        public int getSimulationUnit() {
            return _SimulationUnit;
        }

        /**
         * Setting the value also marks it present, so even setting 0 satisfies the required check
         * in the serialize methods.
         */
        public void setSimulationUnit(int value) {
            _SimulationUnit = value;
            has_SimulationUnit = true;
        }

        public de.alvifen.balance.CostHierarchy.XMLClasses.SimulationUnitsC getChildListSimulationUnits() {
            return _ChildListSimulationUnits;
        }

        public void setChildListSimulationUnits(de.alvifen.balance.CostHierarchy.XMLClasses.SimulationUnitsC value) {
            _ChildListSimulationUnits = value;
        }

        public int getNumber() {
            return _Number;
        }

        /**
         * Marks _Number present as well, with the same effect as in setSimulationUnit.
         */
        public void setNumber(int value) {
            _Number = value;
            has_Number = true;
        }

        public de.alvifen.balance.CostHierarchy.XMLClasses.CalculationPropertiesUnitC getChildListCalculationPropertiesUnits() {
            return _ChildListCalculationPropertiesUnits;
        }

        public void setChildListCalculationPropertiesUnits(de.alvifen.balance.CostHierarchy.XMLClasses.CalculationPropertiesUnitC value) {
            _ChildListCalculationPropertiesUnits = value;
        }

        public int getTotalCurrencyPerDay() {
            return _TotalCurrencyPerDay;
        }

        /**
         * Marks _TotalCurrencyPerDay present, which stops the missing-object reports for it.
         */
        public void setTotalCurrencyPerDay(int value) {
            _TotalCurrencyPerDay = value;
            has_TotalCurrencyPerDay = true;
        }

        public java.lang.String getName() {
            return _Name;
        }

        public void setName(java.lang.String value) {
            _Name = value;
        }

        public de.alvifen.balance.CostHierarchy.XMLClasses.KeyValuesC getChildListKeyValues() {
            return _ChildListKeyValues;
        }

        public void setChildListKeyValues(de.alvifen.balance.CostHierarchy.XMLClasses.KeyValuesC value) {
            _ChildListKeyValues = value;
        }

        /**
         * Builds an unmarshaller whose owner is this entry, so every field it parses lands on this
         * object.
         */
        public de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingEventHandler createUnmarshaller(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext context) {
            return new SimulationUnitsCImpl.SimulationUnitTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes the entry's content in a fixed order: totalCurrency_perDay, name, the
         * CostCentres, SimulationUnits and tree-properties groups, number, the CostParameters,
         * CalculationPropertiesUnits and KeyValues groups, and finally SimulationUnit. The
         * Unmarshaller below expects exactly this order, so reordering here without changing its
         * states breaks round trips.
         */
        public void serializeBody(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            // The method does not return after a report. Unless reportError throws, the default 0
            // of an unset field is still printed below.
            if (!has_SimulationUnit) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "SimulationUnit"));
            }
            if (!has_Number) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Number"));
            }
            if (!has_TotalCurrencyPerDay) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "TotalCurrencyPerDay"));
            }
            // Simple-valued fields are written as an element with no namespace declarations and no
            // attributes, then the text, then the end tag.
            context.startElement("", "totalCurrency_perDay");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printInt gives the decimal lexical form, so 250 becomes "250". Any exception
                // from conversion or writing goes to handlePrintConversionException instead of
                // leaving this method directly.
                context.text(javax.xml.bind.DatatypeConverter.printInt(_TotalCurrencyPerDay), "TotalCurrencyPerDay");
            } catch (java.lang.Exception e) {
                de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
            context.startElement("", "name");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // The name is written as stored, without conversion.
                context.text(_Name, "Name");
            } catch (java.lang.Exception e) {
                de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
            // A child that is itself a javax.xml.bind.Element writes its own tags, so only its
            // body is requested. Any other child is wrapped in a ChildList_CostCentres element,
            // and its URIs, attributes and body are emitted inside that wrapper.
            if (_ChildListCostCentres instanceof javax.xml.bind.Element) {
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _ChildListCostCentres), "ChildListCostCentres");
            } else {
                context.startElement("", "ChildList_CostCentres");
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ChildListCostCentres), "ChildListCostCentres");
                context.endNamespaceDecls();
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ChildListCostCentres), "ChildListCostCentres");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _ChildListCostCentres), "ChildListCostCentres");
                context.endElement();
            }
            // Same Element-or-wrapper rule with wrapper ChildList_SimulationUnits. The nested
            // SimulationUnitsCImpl then writes its own SimulationUnit entries, which is where the
            // recursion happens.
            if (_ChildListSimulationUnits instanceof javax.xml.bind.Element) {
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _ChildListSimulationUnits), "ChildListSimulationUnits");
            } else {
                context.startElement("", "ChildList_SimulationUnits");
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ChildListSimulationUnits), "ChildListSimulationUnits");
                context.endNamespaceDecls();
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ChildListSimulationUnits), "ChildListSimulationUnits");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _ChildListSimulationUnits), "ChildListSimulationUnits");
                context.endElement();
            }
            // Same rule, but the wrapper element is named CostHierarchyTreeProperties, without the
            // ChildList_ prefix the other groups use.
            if (_CostHierarchyTreeProperties instanceof javax.xml.bind.Element) {
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
            } else {
                context.startElement("", "CostHierarchyTreeProperties");
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
                context.endNamespaceDecls();
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
                context.endElement();
            }
            // number is written between the tree-properties group and the CostParameters group,
            // matching states 9 to 11 of the Unmarshaller.
            context.startElement("", "number");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printInt(_Number), "Number");
            } catch (java.lang.Exception e) {
                de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
            // Same wrapper rule for the CostParameters group, named ChildList_CostParameters.
            if (_ChildListCostParameters instanceof javax.xml.bind.Element) {
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _ChildListCostParameters), "ChildListCostParameters");
            } else {
                context.startElement("", "ChildList_CostParameters");
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ChildListCostParameters), "ChildListCostParameters");
                context.endNamespaceDecls();
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ChildListCostParameters), "ChildListCostParameters");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _ChildListCostParameters), "ChildListCostParameters");
                context.endElement();
            }
            // Same wrapper rule for the CalculationPropertiesUnits group; the Unmarshaller reads
            // this wrapper in states 13 to 15.
            if (_ChildListCalculationPropertiesUnits instanceof javax.xml.bind.Element) {
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _ChildListCalculationPropertiesUnits), "ChildListCalculationPropertiesUnits");
            } else {
                context.startElement("", "ChildList_CalculationPropertiesUnits");
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ChildListCalculationPropertiesUnits), "ChildListCalculationPropertiesUnits");
                context.endNamespaceDecls();
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ChildListCalculationPropertiesUnits), "ChildListCalculationPropertiesUnits");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _ChildListCalculationPropertiesUnits), "ChildListCalculationPropertiesUnits");
                context.endElement();
            }
            // Same wrapper rule for the KeyValues group; the Unmarshaller reads this wrapper in
            // states 16, 21 and 22.
            if (_ChildListKeyValues instanceof javax.xml.bind.Element) {
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _ChildListKeyValues), "ChildListKeyValues");
            } else {
                context.startElement("", "ChildList_KeyValues");
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ChildListKeyValues), "ChildListKeyValues");
                context.endNamespaceDecls();
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ChildListKeyValues), "ChildListKeyValues");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _ChildListKeyValues), "ChildListKeyValues");
                context.endElement();
            }
            // SimulationUnit is written last, matching the Unmarshaller's states 17 to 19, after
            // which the entry is complete.
            context.startElement("", "SimulationUnit");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printInt(_SimulationUnit), "SimulationUnit");
            } catch (java.lang.Exception e) {
                de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }

        /**
         * Repeats the three missing-value checks, then forwards attribute output only for children
         * that are Elements. Non-Element children are skipped here because serializeBody already
         * emits their attributes inside their own wrapper element. Since each pass repeats the
         * checks, one unset value can produce one report per pass.
         */
        public void serializeAttributes(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            if (!has_SimulationUnit) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "SimulationUnit"));
            }
            if (!has_Number) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Number"));
            }
            if (!has_TotalCurrencyPerDay) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "TotalCurrencyPerDay"));
            }
            if (_ChildListCostCentres instanceof javax.xml.bind.Element) {
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ChildListCostCentres), "ChildListCostCentres");
            }
            if (_ChildListSimulationUnits instanceof javax.xml.bind.Element) {
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ChildListSimulationUnits), "ChildListSimulationUnits");
            }
            if (_CostHierarchyTreeProperties instanceof javax.xml.bind.Element) {
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
            }
            if (_ChildListCostParameters instanceof javax.xml.bind.Element) {
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ChildListCostParameters), "ChildListCostParameters");
            }
            if (_ChildListCalculationPropertiesUnits instanceof javax.xml.bind.Element) {
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ChildListCalculationPropertiesUnits), "ChildListCalculationPropertiesUnits");
            }
            if (_ChildListKeyValues instanceof javax.xml.bind.Element) {
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ChildListKeyValues), "ChildListKeyValues");
            }
        }

        /**
         * Mirrors serializeAttributes exactly, but forwards namespace URIs instead of attributes
         * for children that are Elements.
         */
        public void serializeURIs(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            if (!has_SimulationUnit) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "SimulationUnit"));
            }
            if (!has_Number) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Number"));
            }
            if (!has_TotalCurrencyPerDay) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "TotalCurrencyPerDay"));
            }
            if (_ChildListCostCentres instanceof javax.xml.bind.Element) {
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ChildListCostCentres), "ChildListCostCentres");
            }
            if (_ChildListSimulationUnits instanceof javax.xml.bind.Element) {
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ChildListSimulationUnits), "ChildListSimulationUnits");
            }
            if (_CostHierarchyTreeProperties instanceof javax.xml.bind.Element) {
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
            }
            if (_ChildListCostParameters instanceof javax.xml.bind.Element) {
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ChildListCostParameters), "ChildListCostParameters");
            }
            if (_ChildListCalculationPropertiesUnits instanceof javax.xml.bind.Element) {
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ChildListCalculationPropertiesUnits), "ChildListCalculationPropertiesUnits");
            }
            if (_ChildListKeyValues instanceof javax.xml.bind.Element) {
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ChildListKeyValues), "ChildListKeyValues");
            }
        }

        /**
         * Reports the nested SimulationUnitType interface as the one this class implements.
         */
        public java.lang.Class getPrimaryInterface() {
            return (de.alvifen.balance.CostHierarchy.XMLClasses.SimulationUnitsC.SimulationUnitType.class);
        }

        /**
         * A separate cache from the outer class's schemaFragment: each class keeps and lazily
         * fills its own grammar.
         */
        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Same lazy build-once, wrap-per-call pattern as the outer createRawValidator.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                ""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        // State machine that fills a SimulationUnitTypeImpl from SAX events.
        public class Unmarshaller
            extends de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.AbstractUnmarshallingEventHandlerImpl
        {


            /**
             * Used by createUnmarshaller. The string argument goes to the base class unchanged,
             * and the integer states below are this class's own numbering.
             */
            public Unmarshaller(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext context) {
                super(context, "-------------------------------");
            }

            /**
             * Delegates to the public constructor, then overrides state so parsing can begin
             * partway through the sequence.
             */
            protected Unmarshaller(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * The object being filled is the enclosing SimulationUnitTypeImpl instance, which is
             * where every field assignment in this class lands.
             */
            public java.lang.Object owner() {
                return (SimulationUnitsCImpl.SimulationUnitTypeImpl.this);
            }

            /**
             * Dispatches a start tag by current state. The expected sequence is: 0
             * totalCurrency_perDay, 3 name, 6 ChildList_CostCentres, 7 ChildList_SimulationUnits,
             * 8 CostHierarchyTreeProperties, 9 number, 12 ChildList_CostParameters, 13
             * ChildList_CalculationPropertiesUnits, 16 ChildList_KeyValues, 17 SimulationUnit.
             * State 20 then hands control back to the parent.
             */
            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException
            {
                switch (state) {
                    case  0 :
                        // == compares references, so a match needs the caller to pass the same
                        // interned String instances as these literals; equal text held in a
                        // different String object would not match. The attributes pushed here are
                        // popped again in leaveElement at state 2.
                        if (("totalCurrency_perDay" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            // State 1 waits for the text of totalCurrency_perDay; handleText
                            // parses that text and moves to 2.
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        if (("name" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            // State 4 waits for the name text, which eatText1 stores.
                            state = 4;
                            return ;
                        }
                        break;
                    case  6 :
                        if (("ChildList_CostCentres" == ___local) && ("" == ___uri)) {
                            // The whole ChildList_CostCentres element is handed to a new
                            // ChildListCostCentresImpl unmarshaller, and the object it returns
                            // becomes the field. 7 is passed along with it; state 7 is where
                            // ChildList_SimulationUnits is expected next.
                            _ChildListCostCentres = ((ChildListCostCentresImpl) spawnChildFromEnterElement((ChildListCostCentresImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("ChildList_CostCentres" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 29;
                            return ;
                        }
                        break;
                    case  7 :
                        if (("ChildList_SimulationUnits" == ___local) && ("" == ___uri)) {
                            // Same hand-off for ChildList_SimulationUnits, passing 8. The spawned
                            // ChildListSimulationUnitsImpl parses the nested list, which can
                            // contain further entries of this type.
                            _ChildListSimulationUnits = ((ChildListSimulationUnitsImpl) spawnChildFromEnterElement((ChildListSimulationUnitsImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("ChildList_SimulationUnits" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 27;
                            return ;
                        }
                        break;
                    case  8 :
                        if (("CostHierarchyTreeProperties" == ___local) && ("" == ___uri)) {
                            // The tree-properties element goes to a
                            // CostHierarchyTreePropertiesImpl child, passing 9, where number is
                            // expected.
                            _CostHierarchyTreeProperties = ((CostHierarchyTreePropertiesImpl) spawnChildFromEnterElement((CostHierarchyTreePropertiesImpl.class), 9, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("CostHierarchyTreeProperties" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 25;
                            return ;
                        }
                        break;
                    case  9 :
                        // number opens state 10, and its text is parsed by eatText4.
                        if (("number" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        break;
                    case  12 :
                        if (("ChildList_CostParameters" == ___local) && ("" == ___uri)) {
                            // The CostParameters group goes to a ChildListCostParametersImpl
                            // child, passing 13, which expects the CalculationPropertiesUnits
                            // group.
                            _ChildListCostParameters = ((ChildListCostParametersImpl) spawnChildFromEnterElement((ChildListCostParametersImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("ChildList_CostParameters" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 23;
                            return ;
                        }
                        break;
                    case  13 :
                        if (("ChildList_CalculationPropertiesUnits" == ___local) && ("" == ___uri)) {
                            // The group goes to a ChildListCalculationPropertiesUnitsImpl child
                            // with 16 passed, which skips 14 and 15. Those two states belong to
                            // the path that reads the group's wrapper in this class.
                            _ChildListCalculationPropertiesUnits = ((ChildListCalculationPropertiesUnitsImpl) spawnChildFromEnterElement((ChildListCalculationPropertiesUnitsImpl.class), 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("ChildList_CalculationPropertiesUnits" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 14;
                            return ;
                        }
                        break;
                    case  14 :
                        // In state 14 every start tag goes to a CalculationPropertiesUnitCImpl
                        // child with resume state 15, whatever its name.
                        if (("CalculationPropertiesUnit" == ___local) && ("" == ___uri)) {
                            _ChildListCalculationPropertiesUnits = ((CalculationPropertiesUnitCImpl) spawnChildFromEnterElement((CalculationPropertiesUnitCImpl.class), 15, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _ChildListCalculationPropertiesUnits = ((CalculationPropertiesUnitCImpl) spawnChildFromEnterElement((CalculationPropertiesUnitCImpl.class), 15, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  16 :
                        if (("ChildList_KeyValues" == ___local) && ("" == ___uri)) {
                            // The KeyValues group goes to a ChildListKeyValuesImpl child, passing
                            // 17, where the final SimulationUnit element is expected.
                            _ChildListKeyValues = ((ChildListKeyValuesImpl) spawnChildFromEnterElement((ChildListKeyValuesImpl.class), 17, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("ChildList_KeyValues" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 21;
                            return ;
                        }
                        break;
                    case  17 :
                        // SimulationUnit is the last simple element; its text goes through
                        // eatText3 in state 18.
                        if (("SimulationUnit" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 18;
                            return ;
                        }
                        break;
                    case  20 :
                        // State 20 means this entry is complete. Any further start tag belongs to
                        // the parent, so the event is given back to the parent rather than handled
                        // here.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // States 21, 23, 27 and 29 work like 14 for their own groups: whatever the
                    // event, it goes to the matching collection unmarshaller. States 22, 24, 28
                    // and 30 then wait for the wrapper's end tag.
                    case  21 :
                        if (("KeyValue" == ___local) && ("" == ___uri)) {
                            _ChildListKeyValues = ((KeyValuesCImpl) spawnChildFromEnterElement((KeyValuesCImpl.class), 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _ChildListKeyValues = ((KeyValuesCImpl) spawnChildFromEnterElement((KeyValuesCImpl.class), 22, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  23 :
                        if (("CostParameter" == ___local) && ("" == ___uri)) {
                            _ChildListCostParameters = ((CostParametersCImpl) spawnChildFromEnterElement((CostParametersCImpl.class), 24, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _ChildListCostParameters = ((CostParametersCImpl) spawnChildFromEnterElement((CostParametersCImpl.class), 24, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  25 :
                        if (("" == ___local) && ("" == ___uri)) {
                            _CostHierarchyTreeProperties = ((CostHierarchyTreePropertiesCImpl) spawnChildFromEnterElement((CostHierarchyTreePropertiesCImpl.class), 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  27 :
                        if (("SimulationUnit" == ___local) && ("" == ___uri)) {
                            _ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromEnterElement((SimulationUnitsCImpl.class), 28, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromEnterElement((SimulationUnitsCImpl.class), 28, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  29 :
                        if (("CostCentre" == ___local) && ("" == ___uri)) {
                            _ChildListCostCentres = ((CostCentresCImpl) spawnChildFromEnterElement((CostCentresCImpl.class), 30, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _ChildListCostCentres = ((CostCentresCImpl) spawnChildFromEnterElement((CostCentresCImpl.class), 30, ___uri, ___local, ___qname, __atts));
                        return ;
                    default:
                        break;
                }
                // Start tags that match no case reach the base class handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * Closes simple elements and wrappers. Each matching end tag pops the attributes
             * pushed at its start tag and advances to the state that expects the next element. For
             * example, after the name text (state 5), the name end tag pops and moves to 6, which
             * waits for ChildList_CostCentres.
             */
            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                switch (state) {
                    case  2 :
                        if (("totalCurrency_perDay" == ___local) && ("" == ___uri)) {
                            // This pop pairs with the push made when totalCurrency_perDay opened,
                            // keeping pushes and pops balanced across the entry.
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  5 :
                        if (("name" == ___local) && ("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  11 :
                        if (("number" == ___local) && ("" == ___uri)) {
                            // Closing number leads to 12, where the CostParameters group is
                            // expected.
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  14 :
                        // Even an end tag in state 14 spawns a CalculationPropertiesUnitCImpl
                        // child, so a group with no content still leaves an object in the field.
                        _ChildListCalculationPropertiesUnits = ((CalculationPropertiesUnitCImpl) spawnChildFromLeaveElement((CalculationPropertiesUnitCImpl.class), 15, ___uri, ___local, ___qname));
                        return ;
                    case  15 :
                        // Closing the CalculationPropertiesUnits wrapper in state 15 moves to 16,
                        // which expects the KeyValues group.
                        if (("ChildList_CalculationPropertiesUnits" == ___local) && ("" == ___uri)) {
                            context.popAttributes();
                            state = 16;
                            return ;
                        }
                        break;
                    case  19 :
                        // Closing SimulationUnit moves to 20, the finished state, where every
                        // later event is passed to the parent.
                        if (("SimulationUnit" == ___local) && ("" == ___uri)) {
                            context.popAttributes();
                            state = 20;
                            return ;
                        }
                        break;
                    case  20 :
                        // The entry is finished, so this end tag belongs to the parent, most
                        // likely the enclosing SimulationUnit element, and control reverts to it.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  21 :
                        // As in state 14, an end tag inside the KeyValues wrapper still spawns a
                        // KeyValuesCImpl child for the field.
                        _ChildListKeyValues = ((KeyValuesCImpl) spawnChildFromLeaveElement((KeyValuesCImpl.class), 22, ___uri, ___local, ___qname));
                        return ;
                    case  22 :
                        if (("ChildList_KeyValues" == ___local) && ("" == ___uri)) {
                            context.popAttributes();
                            state = 17;
                            return ;
                        }
                        break;
                    case  23 :
                        _ChildListCostParameters = ((CostParametersCImpl) spawnChildFromLeaveElement((CostParametersCImpl.class), 24, ___uri, ___local, ___qname));
                        return ;
                    // States 24, 26, 28 and 30 close their wrappers and rejoin the main sequence
                    // at 13, 9, 8 and 7 respectively, each at the state that expects the element
                    // written next by serializeBody.
                    case  24 :
                        if (("ChildList_CostParameters" == ___local) && ("" == ___uri)) {
                            context.popAttributes();
                            state = 13;
                            return ;
                        }
                        break;
                    case  26 :
                        if (("CostHierarchyTreeProperties" == ___local) && ("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  27 :
                        _ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromLeaveElement((SimulationUnitsCImpl.class), 28, ___uri, ___local, ___qname));
                        return ;
                    case  28 :
                        if (("ChildList_SimulationUnits" == ___local) && ("" == ___uri)) {
                            context.popAttributes();
                            state = 8;
                            return ;
                        }
                        break;
                    case  29 :
                        _ChildListCostCentres = ((CostCentresCImpl) spawnChildFromLeaveElement((CostCentresCImpl.class), 30, ___uri, ___local, ___qname));
                        return ;
                    case  30 :
                        if (("ChildList_CostCentres" == ___local) && ("" == ___uri)) {
                            context.popAttributes();
                            state = 7;
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Attributes are not part of this entry's own content. In the collection states they
             * trigger the same child hand-off as other events, at 20 they go back to the parent,
             * and in any other state the base class receives them.
             */
            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                switch (state) {
                    case  14 :
                        _ChildListCalculationPropertiesUnits = ((CalculationPropertiesUnitCImpl) spawnChildFromEnterAttribute((CalculationPropertiesUnitCImpl.class), 15, ___uri, ___local, ___qname));
                        return ;
                    case  20 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  21 :
                        _ChildListKeyValues = ((KeyValuesCImpl) spawnChildFromEnterAttribute((KeyValuesCImpl.class), 22, ___uri, ___local, ___qname));
                        return ;
                    case  23 :
                        _ChildListCostParameters = ((CostParametersCImpl) spawnChildFromEnterAttribute((CostParametersCImpl.class), 24, ___uri, ___local, ___qname));
                        return ;
                    case  27 :
                        _ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromEnterAttribute((SimulationUnitsCImpl.class), 28, ___uri, ___local, ___qname));
                        return ;
                    case  29 :
                        _ChildListCostCentres = ((CostCentresCImpl) spawnChildFromEnterAttribute((CostCentresCImpl.class), 30, ___uri, ___local, ___qname));
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            /**
             * Matches enterAttribute case for case, so the start and the end of an attribute reach
             * the same handler.
             */
            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                switch (state) {
                    case  14 :
                        _ChildListCalculationPropertiesUnits = ((CalculationPropertiesUnitCImpl) spawnChildFromLeaveAttribute((CalculationPropertiesUnitCImpl.class), 15, ___uri, ___local, ___qname));
                        return ;
                    case  20 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  21 :
                        _ChildListKeyValues = ((KeyValuesCImpl) spawnChildFromLeaveAttribute((KeyValuesCImpl.class), 22, ___uri, ___local, ___qname));
                        return ;
                    case  23 :
                        _ChildListCostParameters = ((CostParametersCImpl) spawnChildFromLeaveAttribute((CostParametersCImpl.class), 24, ___uri, ___local, ___qname));
                        return ;
                    case  27 :
                        _ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromLeaveAttribute((SimulationUnitsCImpl.class), 28, ___uri, ___local, ___qname));
                        return ;
                    case  29 :
                        _ChildListCostCentres = ((CostCentresCImpl) spawnChildFromLeaveAttribute((CostCentresCImpl.class), 30, ___uri, ___local, ___qname));
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            /**
             * Text counts only in states 1, 4, 10 and 18, the bodies of the four simple elements;
             * each converts and stores it and steps to the state that waits for the end tag. Text
             * in a collection state spawns the matching child, at 20 it goes to the parent, and
             * anywhere else it falls to the default branch and is dropped.
             */
            public void handleText(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    switch (state) {
                        case  1 :
                            eatText2(value);
                            state = 2;
                            return ;
                        case  4 :
                            eatText1(value);
                            state = 5;
                            return ;
                        case  10 :
                            eatText4(value);
                            state = 11;
                            return ;
                        case  14 :
                            _ChildListCalculationPropertiesUnits = ((CalculationPropertiesUnitCImpl) spawnChildFromText((CalculationPropertiesUnitCImpl.class), 15, value));
                            return ;
                        case  18 :
                            eatText3(value);
                            state = 19;
                            return ;
                        case  20 :
                            revertToParentFromText(value);
                            return ;
                        case  21 :
                            _ChildListKeyValues = ((KeyValuesCImpl) spawnChildFromText((KeyValuesCImpl.class), 22, value));
                            return ;
                        case  23 :
                            _ChildListCostParameters = ((CostParametersCImpl) spawnChildFromText((CostParametersCImpl.class), 24, value));
                            return ;
                        case  27 :
                            _ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromText((SimulationUnitsCImpl.class), 28, value));
                            return ;
                        case  29 :
                            _ChildListCostCentres = ((CostCentresCImpl) spawnChildFromText((CostCentresCImpl.class), 30, value));
                            return ;
                        default:
                            break;
                    }
                } catch (java.lang.RuntimeException e) {
                    // Runtime exceptions from conversion or child dispatch are passed to
                    // handleUnexpectedTextException together with the text that caused them.
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Stores the name exactly as received, without the whitespace collapsing the integer
             * readers apply.
             */
            private void eatText1(final java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _Name = value;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Collapses whitespace before parsing, so "  42 " becomes "42" and 42 is stored. The
             * flag is set only after a successful parse, so a value such as "4x" leaves
             * has_TotalCurrencyPerDay false and goes to handleParseConversionException.
             */
            private void eatText2(final java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _TotalCurrencyPerDay = javax.xml.bind.DatatypeConverter.parseInt(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                    has_TotalCurrencyPerDay = true;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Same parse-then-flag order for SimulationUnit. Text outside the int range fails
             * parseInt and is reported rather than stored.
             */
            private void eatText3(final java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _SimulationUnit = javax.xml.bind.DatatypeConverter.parseInt(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                    has_SimulationUnit = true;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Same rule for number, read in state 10 after the tree-properties group.
             */
            private void eatText4(final java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _Number = javax.xml.bind.DatatypeConverter.parseInt(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                    has_Number = true;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }


    // State machine that collects the SimulationUnit children into the list.
    public class Unmarshaller
        extends de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * Used by the outer createUnmarshaller; the string argument goes to the base class
         * unchanged.
         */
        public Unmarshaller(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller start the list machine at a chosen state instead of the default one.
         */
        protected Unmarshaller(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing SimulationUnitsCImpl, whose list receives each parsed entry.
         */
        public java.lang.Object owner() {
            return (SimulationUnitsCImpl.this);
        }

        /**
         * Loops so that a state changed by continue is dispatched again for the same event without
         * returning. States: 0 start, 1 inside a SimulationUnit tag waiting for its first child, 2
         * waiting for that tag's end, 3 between entries.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // A SimulationUnit start tag opens an entry: its attributes are pushed and
                        // state 1 waits for the entry's first child.
                        if (("SimulationUnit" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // Any other tag in state 0 means the list has no entries. The state
                        // switches to 3 and the switch runs again, which hands the tag to the
                        // parent.
                        state = 3;
                        continue;
                    case  1 :
                        if (("totalCurrency_perDay" == ___local) && ("" == ___uri)) {
                            // totalCurrency_perDay starts a new SimulationUnitTypeImpl
                            // unmarshaller that also receives this start tag, and the object it
                            // returns is appended to the list. 2 is passed as the resume state.
                            // Only this element name is accepted here, matching the entry's own
                            // state 0.
                            _SimulationUnit.add(((SimulationUnitsCImpl.SimulationUnitTypeImpl) spawnChildFromEnterElement((SimulationUnitsCImpl.SimulationUnitTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    case  3 :
                        // Another SimulationUnit start tag begins the next entry, so entries can
                        // repeat any number of times; any other tag ends the list and is given to
                        // the parent.
                        if (("SimulationUnit" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * With two entries followed by the parent's end tag, the states run 0, 1, 2, 3 for the
         * first entry and 1, 2, 3 for the second. The parent's end tag then arrives in state 3 and
         * reverts to the parent.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // An end tag in state 0 means there were no entries at all. Moving to 3
                        // then reverts to the parent, so an empty list is accepted.
                        state = 3;
                        continue;
                    case  2 :
                        // The entry's closing SimulationUnit tag pops the attributes pushed at its
                        // start and returns to 3, where another entry may begin.
                        if (("SimulationUnit" == ___local) && ("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        // In state 3 every end tag belongs to the parent, which takes over from
                        // here.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // Attributes never belong to the list itself: in state 0 the state becomes 3 and the
            // event goes to the parent, and inside an entry the base class handles it.
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // Same routing as enterAttribute, so the start and the end of an attribute go to the
            // same place.
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            // Text before any entry switches to 3 and is given to the parent; in state 3 text goes
            // to the parent directly, and in any other state the default return drops it.
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime failures raised while routing text are reported with the text that
                // caused them.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
