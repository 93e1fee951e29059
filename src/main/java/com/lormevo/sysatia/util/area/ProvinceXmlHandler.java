/*
 * SAX callbacks that turn nested province, city and district elements into ProvinceModel,
 * CityModel and DistrictModel objects. startElement creates a fresh model for each opening tag.
 * endElement attaches the finished model to the one currently open above it, and getProvinces
 * returns the collected list once parsing ends. Every value comes from element attributes; text
 * content is ignored.
 */
package com.lormevo.sysatia.util.area;

import com.lormevo.sysatia.model.entities.user.CityModel;
import com.lormevo.sysatia.model.entities.user.DistrictModel;
import com.lormevo.sysatia.model.entities.user.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 解析省市区的XML
 *
 */
public class ProvinceXmlHandler extends DefaultHandler {

    private List<ProvinceModel> provinces = new ArrayList<ProvinceModel>();
    /**
     * Each holds the most recently opened element of its level. endElement attaches to whatever
     * these point to, so districts must close inside their city and cities inside their province.
     */
    ProvinceModel currentProvince = new ProvinceModel();
    CityModel currentCity = new CityModel();
    DistrictModel currentDistrict = new DistrictModel();

    public List<ProvinceModel> getProvinces() {
        return provinces;
    }

    public ProvinceXmlHandler() {
    }


    @Override
    public void startDocument() throws SAXException {
    }

    @Override
    public void startElement(String namespaceURI, String localName,
                             String qName, Attributes atts) throws SAXException {
        // Tags are matched on qName, so a prefixed name such as "x:province" would not match, and
        // other tags are skipped. Attributes are read by position: index 0 is the name and, for a
        // district, index 1 is the zipcode, so attribute order in the XML matters. A missing
        // attribute gives null.
        if (qName.equals("province")) {
            currentProvince = new ProvinceModel();
            currentProvince.setName(atts.getValue(0));
            currentProvince.setCityList(new ArrayList<CityModel>());
        } else if (qName.equals("city")) {
            currentCity = new CityModel();
            currentCity.setName(atts.getValue(0));
            currentCity.setDistrictList(new ArrayList<DistrictModel>());
        } else if (qName.equals("district")) {
            currentDistrict = new DistrictModel();
            currentDistrict.setName(atts.getValue(0));
            currentDistrict.setZipcode(atts.getValue(1));
        }
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
    }

    @Override
    public void endElement(String namespaceURI, String localName, String qName)
            throws SAXException {
        if (qName.equals("district")) {
            currentCity.getDistrictList().add(currentDistrict);
        } else if (qName.equals("city")) {
            currentProvince.getCityList().add(currentCity);
        } else if (qName.equals("province")) {
            provinces.add(currentProvince);
        }
    }
}
