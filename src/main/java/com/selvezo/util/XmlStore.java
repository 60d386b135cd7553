/*
 * Stores objects as XStream XML encoded with Base64.encode in files on external storage, through a
 * lazily created shared instance. saveObject writes dir + key + ".xml", and loadObject reverses
 * those steps for such a file.
 */
package com.selvezo.util;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.File;

public class XmlStore {
	private static XmlStore instance;
	
	private XStream xstream = new XStream(new DomDriver());
	
	public static XmlStore getInstance() {
		if (instance == null) {
			instance = new XmlStore();			
		}
		
		return instance;
	}
	private XmlStore() {
		// Deserialization allows XStream's default types plus com.selvezo and its subpackages.
		XStream.setupDefaultSecurity(xstream);
		xstream.allowTypesByWildcard(new String[] { "com.selvezo.**" });
	}
	
	public boolean saveObject(Object amount, String objectKey, String dir) {
		
		boolean result = false;
		
		if (xstream == null || !NetUtils.isSdCardMounted()) {
			return result;
		}
		
		String xml = xstream.toXML(amount);
		// 使用Base64编码保存String
		String  base64Xml = Base64.encode(xml.getBytes());

		FileUtil.saveString(base64Xml, dir + objectKey + ".xml");	
		result = true;
		
		return result;
	}
	
	/**
	 * Returns Boolean false, not null, for a null file or unmounted storage, so callers must check
	 * the type before casting.
	 */
	public Object loadObject(File objectFile) {
		String xml;
		Object noxml;
		if (objectFile == null) {
			return false;
		}
		
		if (!NetUtils.isSdCardMounted()) {
			return false;
		}
		// 读取Base64编码格式
		xml = FileUtil.readFile(objectFile, "UTF-8");
		// Base64编码转String
		xml = new String(Base64.decode(xml));
		
		// 解析Base64XML
		noxml = xstream.fromXML(xml);
		
		return noxml;
	}
	
	/**
	 * After this the next getInstance builds a fresh XStream with the same allowed types.
	 */
	public void clearInstance() {
		if (instance != null) {
			instance = null;
		}
	}
}
